/*
 * Holds the views of the forgotten-password screen: an email input inside a card container, a
 * reminder text, the submit button and a toolbar widget. A subclass maps them from the inflated
 * layout and passes them to the constructor, which first hands the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.ToolbarView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed view holder for the forgotten-password screen. All five view fields are non-null and
 * assigned once in the constructor.
 */
public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView emailFieldContainer;

  @NonNull
  public final AppCompatButton forgetPasswordButton;

  @NonNull
  public final TextInputEditText forgetPasswordEmail;

  @NonNull
  public final AppCompatTextView forgetPasswordReminder;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Subclasses must pass views in exactly this parameter order, since each argument is stored by
   * position and a wrong order only fails at the subclass's casts, or not at all when types match.
   */
  public FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView emailFieldContainer, AppCompatButton forgetPasswordButton, TextInputEditText forgetPasswordEmail,
      AppCompatTextView forgetPasswordReminder, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailFieldContainer = emailFieldContainer;
    this.forgetPasswordButton = forgetPasswordButton;
    this.forgetPasswordEmail = forgetPasswordEmail;
    this.forgetPasswordReminder = forgetPasswordReminder;
    this.toolbar = toolbar;
  }
}
