/*
 * Declares the data-binding holder for the phoenix_view_dialog_box layout. It exposes two TextView
 * buttons, a TextInputEditText for the description, a close AvatarView and a key TextView.
 * Instances come from the static inflate methods, which let ViewDataBinding.inflateInternal build
 * the view tree and the matching concrete binding. That subclass supplies the typed views through
 * the constructor.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings({"UnusedDataBindingModule", "deprecation"})
public abstract class PhoenixViewDialogBoxBinding extends ViewDataBinding {
  @NonNull
  public static PhoenixViewDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses DataBindingUtil's default component, so callers need not supply
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixViewDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToParent false, so the dialog root is created detached and
    // without layout params derived from a parent.
    return (PhoenixViewDialogBoxBinding)ViewDataBinding.<PhoenixViewDialogBoxBinding>inflateInternal(inflater, R.layout.phoenix_view_dialog_box, null, false, component);
  }

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final AvatarView closeIcon;

  @NonNull
  public final TextView keyText;

  // _bindingComponent and _localFieldCount go straight to ViewDataBinding; the count sizes its
  // table of observed fields.
  public PhoenixViewDialogBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView editButton, TextInputEditText descriptionText,
      AvatarView closeIcon, LinearLayoutCompat llAction, TextView keyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.editButton = editButton;
    this.descriptionText = descriptionText;
    this.closeIcon = closeIcon;
    this.keyText = keyText;
  }
}
