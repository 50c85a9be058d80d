/*
 * Abstract binding base for a list item with a title text, thumbnail image, button and description
 * text, kept under its own field names. Its static bind helpers attach a binding to an already
 * inflated view of layout_list_item_games. The CardView argument goes only to the constructor and
 * is not kept.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public abstract class LayoutListItemGamesBinding extends ViewDataBinding {
    public LayoutListItemGamesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView gameTitle
        , androidx.appcompat.widget.AppCompatImageView gamesThumb
        , androidx.appcompat.widget.AppCompatButton playGames
        , androidx.cardview.widget.CardView thumbnailView
        , androidx.appcompat.widget.AppCompatTextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = gameTitle;
        this.thumbnailImage = gamesThumb;
        this.playButton = playGames;
        this.descriptionText = tvDescription;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton playButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
     */
    public static LayoutListItemGamesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutListItemGamesBinding bind(@NonNull View view, Object component) {
        return (LayoutListItemGamesBinding)bind(component, view, R.layout.layout_list_item_games);
    }
}
