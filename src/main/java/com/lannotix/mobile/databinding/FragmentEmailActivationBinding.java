/*
 * Declares the view fields of the email-activation screen binding: a signup button, four text
 * views and a toolbar. All of them are fixed at construction and filled by the concrete binding
 * from the inflated layout.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentEmailActivationBinding extends ViewDataBinding {

  public final AppCompatButton buttonSignup;

  public final AppCompatTextView textActivateYourAccount;

  public final AppCompatTextView textActivationDescription;

  public final AppCompatTextView textActivationMailNotReceivedInstruction;

  public final AppCompatTextView textEmail;

  public final ToolbarView toolbar;

  public FragmentEmailActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonSignup, AppCompatTextView textActivateYourAccount,
      AppCompatTextView textActivationDescription,
      AppCompatTextView textActivationMailNotReceivedInstruction, AppCompatTextView textEmail,
      AppCompatTextView textOneMoreStep, ToolbarView toolbar) {
    // _localFieldCount goes straight to ViewDataBinding and gives the number of observable slots
    // the subclass uses; the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignup = buttonSignup;
    this.textActivateYourAccount = textActivateYourAccount;
    this.textActivationDescription = textActivationDescription;
    this.textActivationMailNotReceivedInstruction = textActivationMailNotReceivedInstruction;
    this.textEmail = textEmail;
    this.toolbar = toolbar;
  }
}
