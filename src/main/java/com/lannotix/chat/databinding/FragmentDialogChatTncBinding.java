/*
 * Defines the typed view holder for the chat terms dialog layout, keeping the got-it button, the
 * root constraint layout and the terms text view as fields. The constructor receives seven views
 * but stores only three, so the card, placeholder image, description and header cannot be reached
 * through this binding. Both inflate methods go through ViewDataBinding.inflateInternal with no
 * parent and no attach. The caller therefore has to add the returned root to a container itself.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentDialogChatTncBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView termsTextView;

  public FragmentDialogChatTncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton gotItButton, CardView card, ConstraintLayout rootLayout,
      AppCompatImageView ivPlaceholder, AppCompatTextView termsTextView,
      AppCompatTextView tvDescription, AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotItButton = gotItButton;
    this.rootLayout = rootLayout;
    this.termsTextView = termsTextView;
  }

  @NonNull
  public static FragmentDialogChatTncBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the process-wide default binding component so callers do not have to pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogChatTncBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentDialogChatTncBinding>inflateInternal(inflater, com.lannotix.chat.R.layout.fragment_dialog_chat_tnc, null, false, component);
  }
}
