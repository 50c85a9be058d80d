/*
 * Base binding for a game card: it keeps the card, cover image and title views and holds two bind
 * variables, a click listener and a Game, each set through an abstract setter that a subclass
 * implements to store the value and rebind.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.Game;

abstract public class ItemGameBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatTextView titleView;

    public ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , AppCompatImageView coverImage
            , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.titleView = titleView;
    }

    public abstract void setOnGameClicked(@Nullable View.OnClickListener onGameClickListener);
    @Nullable
    public View.OnClickListener onGameClickListener;

    public abstract void setGame(@Nullable Game game);
    /**
     * Source of the title and cover images shown on the card; when it is null, both are passed to
     * the views as null.
     */
    @Nullable
    public Game game;
}
