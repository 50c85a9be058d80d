/*
 * Exposes typed references to the views of the item_sent_message layout, including a reply view
 * and a nested reaction binding. inflate builds the view tree through
 * ViewDataBinding.inflateInternal, and the concrete subclass supplies the views to the
 * constructor. The fields are final and assigned once, so they always refer to the tree bound at
 * creation.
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

import com.lannotix.chat.R;
import com.lannotix.chat.ui.custom.MessageStatusView;
import com.lannotix.chat.ui.custom.ReplyCustomView;

public abstract class ItemSentMessageBinding extends ViewDataBinding {
  public final ImageView pinMessageIndicator;

  public final AppCompatImageView lastMessageTail;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout messageRoot;

  public final MessageStatusView messageStatusView;

  /**
   * Null when no reaction view is present in the inflated tree, since the subclass only binds it
   * when its slot is filled.
   */
  public final ReactionCountViewBinding reactionView;

  public final ReplyCustomView replyCustomView;

  public final AppCompatTextView textTime;

  public final AppCompatTextView textViewDate;

  public final AppCompatTextView textViewMessage;

  /**
   * Keeps every view argument as given. _localFieldCount is passed straight to the base class, and
   * the subclass always gives zero.
   */
  public ItemSentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pinMessageIndicator, AppCompatImageView lastMessageTail,
      ConstraintLayout rootLayout, ConstraintLayout messageRoot, MessageStatusView messageStatusView,
      ReactionCountViewBinding reactionView, ReplyCustomView replyCustomView,
      AppCompatTextView textTime, AppCompatTextView textViewDate,
      AppCompatTextView textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinMessageIndicator = pinMessageIndicator;
    this.lastMessageTail = lastMessageTail;
    this.rootLayout = rootLayout;
    this.messageRoot = messageRoot;
    this.messageStatusView = messageStatusView;
    this.reactionView = reactionView;
    this.replyCustomView = replyCustomView;
    this.textTime = textTime;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
  }

  @NonNull
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Adds the inflated view to root only when attachToRoot is true. The result is typed by the
    // type argument, so the layout must map to a subclass of this binding.
    return ViewDataBinding.<ItemSentMessageBinding>inflateInternal(inflater, R.layout.item_sent_message, root, attachToRoot, component);
  }
}
