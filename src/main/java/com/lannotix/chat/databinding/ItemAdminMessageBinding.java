/*
 * Holds typed references to the views of the admin-message row layout, so callers can reach them
 * without looking them up, and inflates that layout. The constructor receives each view already
 * found and stores it in a final field; the concrete subclass does the finding. The three-argument
 * inflate supplies the default binding component and hands off to the four-argument form, which
 * asks ViewDataBinding to inflate the layout and build the matching binding.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemAdminMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewUser;

  @NonNull
  public final ImageView pinMessageIndicator;

  @NonNull
  public final AppCompatImageView lastMessageTail;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout messageRoot;

  /**
   * The reaction area is a nested binding rather than a plain view, so its own child views are
   * reached through this field.
   */
  @NonNull
  public final ReactionCountViewBinding reactionView;

  @NonNull
  public final AppCompatTextView textViewDate;

  @NonNull
  public final AppCompatTextView textViewMessage;

  @NonNull
  public final AppCompatTextView textViewTime;

  @NonNull
  public final AppCompatTextView textViewUserName;

  public ItemAdminMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewUser, ImageView pinMessageIndicator,
      AppCompatImageView lastMessageTail, ConstraintLayout linearLayout,
      ConstraintLayout messageRoot, ReactionCountViewBinding reactionView,
      AppCompatTextView textViewDate, AppCompatTextView textViewMessage,
      AppCompatTextView textViewTime, AppCompatTextView textViewUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewUser = imageViewUser;
    this.pinMessageIndicator = pinMessageIndicator;
    this.lastMessageTail = lastMessageTail;
    this.linearLayout = linearLayout;
    this.messageRoot = messageRoot;
    this.reactionView = reactionView;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewTime = textViewTime;
    this.textViewUserName = textViewUserName;
  }

  @NonNull
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; it is marked deprecated, and the
   * three-argument form is the one to use.
   */
  @Deprecated
  @NonNull
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; attachToParent
    // decides whether the new view is added to parent.
    return ViewDataBinding.<ItemAdminMessageBinding>inflateInternal(inflater, com.lannotix.chat.R.layout.item_admin_message, parent, attachToParent, component);
  }
}
