/*
 * Holds typed references for the external-link confirmation dialog layout: the continue and stay
 * FontableButtons and the root constraint layout. The card, title and description views are passed
 * to the constructor but not stored, so callers cannot reach them through this binding. The
 * one-argument inflate fills in the default binding component. Both inflate methods build the view
 * detached from any parent.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.layout.FontableButton;

public abstract class FragmentDialogExternalLinkBinding extends ViewDataBinding {
  @NonNull
  public final FontableButton continueButton;

  @NonNull
  public final FontableButton stayButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentDialogExternalLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontableButton continueButton, FontableButton stayButton,
      CardView card, ConstraintLayout rootLayout, AppCompatTextView textViewDesc,
      AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.stayButton = stayButton;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentDialogExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, supplying the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentDialogExternalLinkBinding>inflateInternal(inflater, com.lannotix.chat.R.layout.fragment_dialog_external_link, null, false, component);
  }
}
