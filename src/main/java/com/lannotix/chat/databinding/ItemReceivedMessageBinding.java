/*
 * Abstract binding exposing the views of the item_received_message layout as final fields,
 * including a nested ReactionCountViewBinding and a ReplyCustomView. Field values are fixed at
 * construction. Both inflate overloads reach ViewDataBinding.inflateInternal, which returns the
 * concrete binding for that layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.ui.custom.ReplyCustomView;

public abstract class ItemReceivedMessageBinding extends ViewDataBinding {
  public final AppCompatImageView imageViewUser;

  public final ImageView ivPinMessageIndicator;

  public final AppCompatImageView lastMessageTail;

  public final ConstraintLayout messageLayout;

  public final ConstraintLayout messageRoot;

  /**
   * Nested binding for the reactions layout; it is null when the concrete subclass found no view
   * for it.
   */
  public final ReactionCountViewBinding reactionView;

  public final ReplyCustomView replyCustomView;

  public final AppCompatTextView textViewDate;

  public final AppCompatTextView textViewMessage;

  public final AppCompatTextView textViewTime;

  public final AppCompatTextView textViewUserName;

  /**
   * endGuideline is accepted but not stored; every other view argument is kept as given, and
   * _localFieldCount goes to ViewDataBinding.
   */
  public ItemReceivedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, AppCompatImageView imageViewUser, ImageView ivPinMessageIndicator,
      AppCompatImageView lastMessageTail, ConstraintLayout messageLayout,
      ConstraintLayout messageRoot, ReactionCountViewBinding reactionView,
      ReplyCustomView replyCustomView, AppCompatTextView textViewDate,
      AppCompatTextView textViewMessage, AppCompatTextView textViewTime,
      AppCompatTextView textViewUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewUser = imageViewUser;
    this.ivPinMessageIndicator = ivPinMessageIndicator;
    this.lastMessageTail = lastMessageTail;
    this.messageLayout = messageLayout;
    this.messageRoot = messageRoot;
    this.reactionView = reactionView;
    this.replyCustomView = replyCustomView;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewTime = textViewTime;
    this.textViewUserName = textViewUserName;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated tree is also
   * added to root.
   */
  @NonNull
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking the component as a plain Object, passed unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemReceivedMessageBinding>inflateInternal(inflater, com.lannotix.chat.R.layout.item_received_message, root, attachToRoot, component);
  }
}
