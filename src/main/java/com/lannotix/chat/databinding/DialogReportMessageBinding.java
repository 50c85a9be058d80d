/*
 * Declares typed fields for the report-message dialog under data binding, plus static inflate
 * entry points that return a detached root. The constructor keeps four of the six views it is
 * given; textViewSubTitle and textViewTitle are passed in but not stored.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.core.ui.FormMenuField;
import com.lannotix.core.ui.FormTextField;

public abstract class DialogReportMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final FormMenuField formMenuField;

  @NonNull
  public final FormTextField formTextFieldDescription;

  @NonNull
  public final AppCompatImageView closeButton;

  public DialogReportMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, FormMenuField formMenuField,
      FormTextField formTextFieldDescription, AppCompatImageView closeButton,
      AppCompatTextView textViewSubTitle, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.formMenuField = formMenuField;
    this.formTextFieldDescription = formTextFieldDescription;
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogReportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set as the default, so binding adapters supplied through that
    // component apply to this layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportMessageBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller must add the root to a window or container itself.
    return ViewDataBinding.<DialogReportMessageBinding>inflateInternal(inflater, R.layout.dialog_report_message, null, false, component);
  }
}
