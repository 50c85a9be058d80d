/*
 * Declares the community row's binding contract: five row views fixed at construction and five
 * bindable variables whose abstract setters a subclass implements. The variables are the two
 * display strings, two click listeners and the group channel. The public variable fields hold the
 * last value passed to those setters, which the subclass reads when it binds the views.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.chat.cls.GroupChannel;

public abstract class ItemCommunityRowBinding extends ViewDataBinding {
  public final AppCompatButton joinButton;

  public final AppCompatImageView coverImage;

  public final AppCompatTextView lastActivityText;

  public final AppCompatTextView membersCountText;

  public final AppCompatTextView nameText;

  public String membersCount;

  public String lastActivity;

  public View.OnClickListener onJoinClicked;

  public View.OnClickListener onCommunityClicked;

  public GroupChannel groupChannel;

  /**
   * The views are assigned once here and stay fixed because the fields are final; the local field
   * count passes straight to the base class.
   */
  public ItemCommunityRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton joinButton, AppCompatImageView coverImage,
      AppCompatTextView lastActivityText, AppCompatTextView membersCountText,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinButton = joinButton;
    this.coverImage = coverImage;
    this.lastActivityText = lastActivityText;
    this.membersCountText = membersCountText;
    this.nameText = nameText;
  }

  public abstract void setMembersCount(String membersCount);

  public abstract void setLastActivity(String lastActivity);

  public abstract void setOnJoinClicked(View.OnClickListener onJoinClicked);

  public abstract void setOnCommunityClicked(View.OnClickListener onCommunityClicked);

  public abstract void setGroupChannel(GroupChannel groupChannel);
}
