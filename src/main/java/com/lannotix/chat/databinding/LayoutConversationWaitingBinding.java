/*
 * Abstract data binding for the conversation waiting layout. It exposes the root layout and the
 * waiting text view, and it declares no bindable variables.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutConversationWaitingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView waitingText;

  /**
   * The text view passed as textViewWaitingText is stored under the field name waitingText.
   */
  public LayoutConversationWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView textViewWaitingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.waitingText = textViewWaitingText;
  }
}
