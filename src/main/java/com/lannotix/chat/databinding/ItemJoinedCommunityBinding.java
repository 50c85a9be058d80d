/*
 * Abstract data binding base for a joined community row: it holds the group channel and click
 * listener variables, set through its abstract setters, and the four views the generated subclass
 * fills from the channel. The generated subclass puts the listener on the row's root layout, not
 * on any of these views.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.chat.cls.GroupChannel;

public abstract class ItemJoinedCommunityBinding extends ViewDataBinding {
  //region View binding scope variables
  @Nullable
  public GroupChannel groupChannel;
  public abstract void setGroupChannel(@Nullable GroupChannel groupChannel);

  @Nullable
  public View.OnClickListener joinedClickListener;
  public abstract void setOnJoinedCommunityClicked(@Nullable View.OnClickListener joinedClickListener);

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView communityIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView communityName;
  @NonNull
  public final FrameLayout imageFrame;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView communityImage;
  //endregion

  public ItemJoinedCommunityBinding(Object dataBindingComponent, View root, int localFieldCount
  , FrameLayout imageFrame
  , androidx.appcompat.widget.AppCompatImageView communityIcon
  , androidx.appcompat.widget.AppCompatImageView communityImage
  , androidx.appcompat.widget.AppCompatTextView communityName
  ) {
    super(dataBindingComponent, root, localFieldCount);

    // The fields are set here, before the subclass constructor dereferences them to clear their
    // tags.
    this.imageFrame = imageFrame;
    this.communityIcon = communityIcon;
    this.communityImage = communityImage;
    this.communityName = communityName;
  }
}
