/*
 * Declares typed references to views of the chat_reward_received_success_bubble layout, plus the
 * static inflate entry points that create them. inflate hands the layout id to
 * ViewDataBinding.inflateInternal, which builds a subclass instance. That subclass's constructor
 * passes each view in here, and the fields then let callers reach those views without lookups.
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

import com.lannotix.chat.R;
import com.lannotix.chat.ui.custom.ReplyCustomView;
import com.lannotix.phoenix.components.TextView;

public abstract class ChatRewardReceivedSuccessBubbleBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout viewDetailsCard;

  @NonNull
  public final AppCompatImageView imageViewUser;

  @NonNull
  public final ImageView pinMessageIndicator;

  @NonNull
  public final AppCompatImageView lastMessageTail;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ConstraintLayout messageRoot;

  public final ReactionCountViewBinding reactionView;

  @NonNull
  public final ReplyCustomView replyCustomView;

  @NonNull
  public final AppCompatTextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final AppCompatTextView textViewTime;

  @NonNull
  public final AppCompatTextView textViewUserName;

  /**
   * Receives the mapped views in a fixed order that every caller must match argument by argument.
   * Several parameters share a type, so a swap would still compile and put the wrong view in a
   * field.
   */
  public ChatRewardReceivedSuccessBubbleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout viewDetailsCard, Guideline guideline,
      AppCompatImageView imageViewUser, AppCompatImageView ivDetails, AppCompatImageView ivErrorIcon,
      ImageView pinMessageIndicator, AppCompatImageView lastMessageTail, ConstraintLayout messageLayout,
      ConstraintLayout messageRoot, ReactionCountViewBinding reactionView,
      ReplyCustomView replyCustomView, AppCompatTextView textViewDate, TextView textViewMessage,
      AppCompatTextView textViewTime, AppCompatTextView textViewUserName, TextView tvDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDetailsCard = viewDetailsCard;
    this.imageViewUser = imageViewUser;
    this.pinMessageIndicator = pinMessageIndicator;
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

  @NonNull
  public static ChatRewardReceivedSuccessBubbleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatRewardReceivedSuccessBubbleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the new view is not added to root, and root only supplies layout
    // parameters. The returned binding's root view is the inflated bubble.
    return ViewDataBinding.<ChatRewardReceivedSuccessBubbleBinding>inflateInternal(inflater, R.layout.chat_reward_received_success_bubble, root, attachToRoot, component);
  }
}
