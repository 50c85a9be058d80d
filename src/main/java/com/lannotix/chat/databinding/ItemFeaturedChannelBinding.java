/*
 * Base binding for a featured-channel card. It keeps the follow button, the description and name
 * text views and the cover image, and holds four bind variables: two click listeners, a
 * description string and the GroupChannel. Each setter is abstract; a subclass stores the value in
 * the matching field, marks it dirty and later writes it into the views.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.chat.cls.GroupChannel;

abstract public class ItemFeaturedChannelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton followButton;
    @NonNull
    public final AppCompatTextView descriptionView;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatTextView nameView;

    public ItemFeaturedChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton followButton
            , AppCompatTextView descriptionView
            , AppCompatImageView coverImage
            , AppCompatTextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.descriptionView = descriptionView;
        this.coverImage = coverImage;
        this.nameView = nameView;
    }

    public abstract void setOnFollowClicked(@Nullable View.OnClickListener onFollowClickListener);
    @Nullable
    public View.OnClickListener onFollowClickListener;

    public abstract void setOnChannelsClicked(@Nullable View.OnClickListener onChannelsClickListener);
    @Nullable
    public View.OnClickListener onChannelsClickListener;

    public abstract void setDescription(@Nullable String description);
    /**
     * Shown as given in the description view, separately from anything read from groupChannel.
     */
    @Nullable
    public String description;

    public abstract void setGroupChannel(@Nullable GroupChannel groupChannel);
    /**
     * Source of the name, cover URL, custom type and joined state shown on the card; when it is
     * null those values stay null and the joined state counts as false.
     */
    @Nullable
    public GroupChannel groupChannel;
}
