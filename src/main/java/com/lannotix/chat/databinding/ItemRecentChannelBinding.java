/*
 * Abstract binding holding five views of a channel item and two variables, a click listener and a
 * GroupChannel. The concrete subclass implements their setters to store the value and trigger
 * rebinding.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.chat.cls.GroupChannel;

public abstract class ItemRecentChannelBinding extends ViewDataBinding {
  public final FrameLayout flImage;

  public final AppCompatImageView ivUnreadBadge;

  public final AppCompatImageView ivChannelCover;

  public final ConstraintLayout channelRoot;

  public final AppCompatTextView tvChannelName;

  /**
   * Set only through setOnChannelClicked and read when bindings run.
   */
  public View.OnClickListener mChannelClickListener;

  /**
   * May be null; the concrete subclass then binds a null name and cover and hides the unread
   * badge.
   */
  public GroupChannel mGroupChannel;

  public ItemRecentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flImage, AppCompatImageView ivUnreadBadge, AppCompatImageView ivChannelCover,
      ConstraintLayout channelRoot, AppCompatTextView tvChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImage = flImage;
    this.ivUnreadBadge = ivUnreadBadge;
    this.ivChannelCover = ivChannelCover;
    this.channelRoot = channelRoot;
    this.tvChannelName = tvChannelName;
  }

  /**
   * Implementations store the listener and schedule a rebind.
   */
  public abstract void setOnChannelClicked(View.OnClickListener channelClickListener);

  public abstract void setGroupChannel(GroupChannel groupChannel);
}
