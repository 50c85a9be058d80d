/*
 * Abstract data binding for the conversation invite layout. It exposes the accept button, the
 * reject button and the root layout to callers, and it declares no bindable variables.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ButtonView;

public abstract class LayoutConversationInviteBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView acceptButton;

  @NonNull
  public final ButtonView rejectButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Receives the located views, keeps the two buttons and the root, and passes the binding
   * component, root and field count to the base class.
   */
  public LayoutConversationInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView acceptButton, ButtonView rejectButton,
      ConstraintLayout rootLayout, AppCompatTextView textViewInviteTextMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.rootLayout = rootLayout;
  }
}
