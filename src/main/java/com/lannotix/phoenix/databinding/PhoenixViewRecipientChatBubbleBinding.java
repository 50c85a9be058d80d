/*
 * Gives typed references to the parts of a received chat message bubble: the bubble container,
 * avatar, tail image, nickname, message text and time. inflate creates the layout unattached, adds
 * it to the parent if asked, and then calls bind. bind looks up the six children in a fixed order,
 * stopping at the first ID that resolves to nothing and throwing with that ID's resource name;
 * when all are found it wraps them with the root, which must be a ConstraintLayout.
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

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;

public final class PhoenixViewRecipientChatBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout receivedMessage;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatImageView tail;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatTextView receivedMessageText;

  @NonNull
  public final AppCompatTextView receivedMessageTime;

  public PhoenixViewRecipientChatBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout receivedMessage, @NonNull AvatarView avatar,
      @NonNull AppCompatImageView tail, @NonNull AppCompatTextView nickname,
      @NonNull AppCompatTextView receivedMessageText, @NonNull AppCompatTextView receivedMessageTime) {
    this.rootView = rootView;
    this.receivedMessage = receivedMessage;
    this.avatar = avatar;
    this.tail = tail;
    this.nickname = nickname;
    this.receivedMessageText = receivedMessageText;
    this.receivedMessageTime = receivedMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewRecipientChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the bubble's own root, not the parent;
    // bind relies on that to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.phoenix_view_recipient_chat_bubble, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewRecipientChatBubbleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the ID that failed.
    int id;
    // Any lookup that yields null breaks out of this block to the exception below; the return
    // inside is reached only when all six views exist.
    missingId: {
      // The container is looked up by its own layout ID, which differs from the field name
      // receivedMessage; field and ID names need not match.
      id = R.id.cvReceivedMessage;
      ConstraintLayout receivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessage == null) {
        break missingId;
      }

      id = R.id.ivRecipientImage;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The tail image is a required child too: a bubble layout variant without last_message_tail
      // makes bind throw.
      id = R.id.last_message_tail;
      AppCompatImageView tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tvReceivedMessage;
      AppCompatTextView receivedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageText == null) {
        break missingId;
      }

      id = R.id.tvReceivedMessageTime;
      AppCompatTextView receivedMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageTime == null) {
        break missingId;
      }

      // The constructor takes the views in field order, which here matches the lookup order.
      return new PhoenixViewRecipientChatBubbleBinding((ConstraintLayout) rootView,
          receivedMessage, avatar, tail, nickname, receivedMessageText, receivedMessageTime);
    }
    // Converts the failed numeric ID to its resource name, for example one ending in
    // id/tvNickname, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
