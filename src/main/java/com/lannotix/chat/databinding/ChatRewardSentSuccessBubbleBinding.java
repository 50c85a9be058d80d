/*
 * Declares typed references to views of the chat_reward_sent_success_bubble layout and the static
 * inflate methods that produce them. inflate passes the layout id to
 * ViewDataBinding.inflateInternal, which creates a subclass instance whose constructor hands each
 * view to this class. Unlike the received bubble, this binding exposes a MessageStatusView and has
 * no user image or user name field.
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
import com.lannotix.chat.ui.custom.MessageStatusView;
import com.lannotix.chat.ui.custom.ReplyCustomView;
import com.lannotix.phoenix.components.TextView;

public abstract class ChatRewardSentSuccessBubbleBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout viewDetailsCard;

  @NonNull
  public final ImageView pinMessageIndicator;

  @NonNull
  public final AppCompatImageView lastMessageTail;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ConstraintLayout messageRoot;

  @NonNull
  public final MessageStatusView messageStatusView;

  /**
   * May be null, unlike the other fields: the subclass builds this ReactionCountViewBinding only
   * when the reaction view slot was filled.
   */
  public final ReactionCountViewBinding reactionView;

  @NonNull
  public final ReplyCustomView replyCustomView;

  @NonNull
  public final AppCompatTextView textViewTime;

  @NonNull
  public final AppCompatTextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Views arrive in a fixed parameter order that the subclass must follow exactly. Many parameters
   * share a type, so a swapped argument would compile and bind the wrong view.
   */
  public ChatRewardSentSuccessBubbleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout viewDetailsCard, Guideline guideline,
      AppCompatImageView ivDetails, AppCompatImageView ivErrorIcon,
      ImageView pinMessageIndicator, AppCompatImageView lastMessageTail,
      ConstraintLayout messageLayout, ConstraintLayout messageRoot,
      MessageStatusView messageStatusView, ReactionCountViewBinding reactionView,
      ReplyCustomView replyCustomView, AppCompatTextView textViewTime,
      AppCompatTextView textViewDate, TextView textViewMessage, TextView tvDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDetailsCard = viewDetailsCard;
    this.pinMessageIndicator = pinMessageIndicator;
    this.lastMessageTail = lastMessageTail;
    this.messageLayout = messageLayout;
    this.messageRoot = messageRoot;
    this.messageStatusView = messageStatusView;
    this.reactionView = reactionView;
    this.replyCustomView = replyCustomView;
    this.textViewTime = textViewTime;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
  }

  @NonNull
  public static ChatRewardSentSuccessBubbleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatRewardSentSuccessBubbleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated bubble is
    // left unattached.
    return ViewDataBinding.<ChatRewardSentSuccessBubbleBinding>inflateInternal(inflater, R.layout.chat_reward_sent_success_bubble, root, attachToRoot, component);
  }
}
