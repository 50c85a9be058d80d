/*
 * Declares typed fields for the user-invite dialog under data binding and keeps three of the five
 * views the subclass passes: the send button, the close button and the message text. It also
 * provides inflate methods that return a detached root built with a binding component.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.phoenix.components.ButtonView;

public abstract class DialogUserInviteBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView sendButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * card and tvHeader are accepted but not kept, so they cannot be reached through this binding.
   */
  public DialogUserInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView sendButton, CardView card, AppCompatImageView closeButton,
      AppCompatTextView tvHeader, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.closeButton = closeButton;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogUserInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component goes on as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserInviteBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent and attach false, no layout params from a container are applied, and the
    // caller attaches the root.
    return ViewDataBinding.<DialogUserInviteBinding>inflateInternal(inflater, R.layout.dialog_user_invite, null, false, component);
  }
}
