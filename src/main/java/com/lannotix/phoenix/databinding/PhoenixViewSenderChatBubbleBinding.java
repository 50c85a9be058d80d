/*
 * Holds typed references to the views of the sender chat bubble layout: the bubble container,
 * message text, time, tail image and read-receipt avatar. inflate builds the view tree, attaches
 * it to the parent only when attachToParent is true, and then calls bind on the new root. bind
 * resolves five ids in a fixed order. It returns a binding built from the root and those views, or
 * throws on the first id that cannot be found. The constructor takes the views under their
 * layout-id names and stores them under shorter field names.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.AvatarView;

public final class PhoenixViewSenderChatBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final AvatarView readReceipt;

  @NonNull
  public final AppCompatImageView messageTail;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageTime;

  /**
   * Parameters follow the layout ids. For example, ivSentReadReceipt is stored as readReceipt and
   * lastMessageTail as messageTail, so callers must use the field names.
   */
  public PhoenixViewSenderChatBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvSentMessage, @NonNull AvatarView ivSentReadReceipt,
      @NonNull AppCompatImageView lastMessageTail, @NonNull AppCompatTextView tvSentMessage,
      @NonNull AppCompatTextView tvSentMessageTime) {
    this.rootView = rootView;
    this.bubbleLayout = cvSentMessage;
    this.readReceipt = ivSentReadReceipt;
    this.messageTail = lastMessageTail;
    this.messageText = tvSentMessage;
    this.messageTime = tvSentMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewSenderChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Attaching is left to the next step, so the
    // returned view is always the bubble root.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_sender_chat_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewSenderChatBubbleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order and each one overwrites id first, so a break leaves id pointing at the
    // first absent view.
    missingId: {
      id = com.lannotix.phoenix.R.id.cvSentMessage;
      ConstraintLayout cvSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvSentMessage == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.ivSentReadReceipt;
      AvatarView ivSentReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivSentReadReceipt == null) {
        break missingId;
      }

      // This id uses underscores, unlike the camel-case ids around it, and must match the name in
      // the layout exactly.
      id = com.lannotix.phoenix.R.id.last_message_tail;
      AppCompatImageView lastMessageTail = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTail == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvSentMessage;
      AppCompatTextView tvSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessage == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvSentMessageTime;
      AppCompatTextView tvSentMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessageTime == null) {
        break missingId;
      }

      return new PhoenixViewSenderChatBubbleBinding((ConstraintLayout) rootView, cvSentMessage,
          ivSentReadReceipt, lastMessageTail, tvSentMessage, tvSentMessageTime);
    }
    // Yields a name like "com.lannotix.phoenix:id/tvSentMessageTime" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
