/*
 * Base binding for a public-channel list row. It holds the follow button, cover image, unread
 * marker, name and description views, plus four bindable values: a follow listener, a description,
 * a row listener and a GroupChannel. Their setters are abstract, so the implementation both stores
 * each value and schedules a rebind.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.chat.cls.GroupChannel;

public abstract class ItemPublicChannelBinding extends ViewDataBinding {

    public final AppCompatButton followButton;
    public final FrameLayout imageFrame;
    public final AppCompatImageView imgUnread;
    public final AppCompatImageView ivCover;
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvName;
    /**
     * These four fields are meant to be written through the implementation's setters, which also
     * mark them dirty. Assigning them directly sets no dirty bit, so no rebind follows.
     */
    public View.OnClickListener mOnClickFollow;
    public String mDescription;
    public View.OnClickListener mOnClickView;
    public GroupChannel mGroupChannel;

    public ItemPublicChannelBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton followButton
        , FrameLayout imageFrame
        , AppCompatImageView imgUnread
        , AppCompatImageView ivCover
        , ConstraintLayout mboundView0
        , AppCompatTextView tvDescription
        , AppCompatTextView tvName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.followButton = followButton;
        this.imageFrame = imageFrame;
        this.imgUnread = imgUnread;
        this.ivCover = ivCover;
        this.mboundView0 = mboundView0;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    public abstract void setDescription(String Description);

    public abstract void setGroupChannel(GroupChannel GroupChannel);

    public abstract void setOnChannelsClicked(View.OnClickListener OnClickView);

    public abstract void setOnFollowClicked(View.OnClickListener OnClickFollow);
}
