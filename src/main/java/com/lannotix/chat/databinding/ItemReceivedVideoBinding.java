/*
 * View binding for the received video layout that looks up each required child by id and fails
 * fast if one is absent. inflate always inflates detached, optionally adds the tree to parent,
 * then calls bind. bind checks views in a fixed order, binds the nested reaction layout once it is
 * found, and casts rootView to ConstraintLayout for the constructor. Two views, card_view_message
 * and guideline, are required but not kept in any field.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.chat.ui.custom.VideoPreview;

public final class ItemReceivedVideoBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageViewUser;

  public final ImageView ivPinMessageIndicator;

  public final AppCompatImageView lastMessageTail;

  public final ConstraintLayout messageLayout;

  public final ConstraintLayout messageRoot;

  /**
   * Binding for the included reactions layout, built in bind from the view with id reaction_view.
   */
  public final ReactionCountViewBinding reactionView;

  public final AppCompatTextView textViewDate;

  public final AppCompatTextView textViewMessage;

  public final AppCompatTextView textViewTime;

  public final AppCompatTextView textViewUserName;

  public final VideoPreview videoPreview;

  public ItemReceivedVideoBinding(ConstraintLayout rootView,
      AppCompatImageView imageViewUser, ImageView ivPinMessageIndicator,
      AppCompatImageView lastMessageTail, ConstraintLayout messageLayout,
      ConstraintLayout messageRoot, ReactionCountViewBinding reactionView,
      AppCompatTextView textViewDate, AppCompatTextView textViewMessage,
      AppCompatTextView textViewTime, AppCompatTextView textViewUserName,
      VideoPreview videoPreview) {
    this.rootView = rootView;
    this.imageViewUser = imageViewUser;
    this.ivPinMessageIndicator = ivPinMessageIndicator;
    this.lastMessageTail = lastMessageTail;
    this.messageLayout = messageLayout;
    this.messageRoot = messageRoot;
    this.reactionView = reactionView;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewTime = textViewTime;
    this.textViewUserName = textViewUserName;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means parent must be non-null only when
    // attachToParent is true; a null parent with true throws from addView.
    View root = inflater.inflate(com.lannotix.chat.R.layout.item_received_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so inflate returns only complete bindings.
    return bind(root);
  }

  @NonNull
  public static ItemReceivedVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = com.lannotix.chat.R.id.card_view_message;
      // Looked up only to enforce its presence; the card view is dropped after this check.
      CardView cardViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMessage == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.guideline;
      // The guideline is treated the same way: it must be present, then it is discarded.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.image_view_user;
      AppCompatImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.iv_pin_message_indicator;
      ImageView ivPinMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPinMessageIndicator == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.last_message_tail;
      AppCompatImageView lastMessageTail = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTail == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.message_layout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.message_root;
      ConstraintLayout messageRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.reaction_view;
      // Kept as a plain View so it can be handed to ReactionCountViewBinding.bind.
      View reactionView = ViewBindings.findChildViewById(rootView, id);
      if (reactionView == null) {
        break missingId;
      }
      // Bound only after the null check, so bind never receives null here; a failure inside it
      // propagates unchanged.
      ReactionCountViewBinding binding_reactionView = ReactionCountViewBinding.bind(reactionView);

      id = com.lannotix.chat.R.id.text_view_date;
      AppCompatTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.text_view_message;
      AppCompatTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.text_view_time;
      AppCompatTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.text_view_user_name;
      AppCompatTextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.video_preview;
      VideoPreview videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ItemReceivedVideoBinding((ConstraintLayout) rootView, imageViewUser,
          ivPinMessageIndicator, lastMessageTail, messageLayout, messageRoot, binding_reactionView,
          textViewDate, textViewMessage, textViewTime, textViewUserName, videoPreview);
    }
    // Reached only through a break. For example, if text_view_time is missing, id still holds that
    // id and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers need not null-check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
