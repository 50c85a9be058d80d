/*
 * Gives typed access to the submit button, close icon and email form field of the
 * notify_me_bottom_sheet layout, and inflates that layout. Both inflate overloads lead to
 * ViewDataBinding.inflateInternal, and the shorter one fills in the default DataBindingComponent.
 */
package com.lannotix.teltezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.FormTextField;

public abstract class NotifyMeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FormTextField email;

  /**
   * The parameters arrive in the order the concrete binding lists its casts. email is a
   * FormTextField, so the layout must use that class for the email view or the cast there fails.
   */
  public NotifyMeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, AppCompatImageView close, FormTextField email, AppCompatTextView notifyMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.close = close;
    this.email = email;
  }

  @NonNull
  public static NotifyMeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyMeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, the root view of the returned binding is not added to root, and
    // the caller must add it.
    return (NotifyMeBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, com.lannotix.teltezo.R.layout.notify_me_bottom_sheet, root, attachToRoot, component);
  }
}
