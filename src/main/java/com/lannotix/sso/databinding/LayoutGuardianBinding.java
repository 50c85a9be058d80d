/*
 * Declares the typed view fields of the guardian layout binding: a divider, text inputs for name,
 * id, phone and email, a title, a subtitle, a relationship touch view and the text-input layouts
 * around the fields. A subclass passes the inflated views to the constructor. The constructor
 * hands the observable-slot count to ViewDataBinding and keeps each reference in a final field
 * that callers read directly.
 */
package com.lannotix.sso.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutGuardianBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputEditText guardianNameField;

  @NonNull
  public final TextInputEditText guardianIdField;

  @NonNull
  public final TextInputEditText guardianPhoneField;

  @NonNull
  public final TextInputEditText guardianEmailField;

  @NonNull
  public final TextView guardianTitle;

  @NonNull
  public final View relationshipTouchInterceptor;

  @NonNull
  public final TextView subTitleGuardian;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout idNumberLayout;

  @NonNull
  public final TextInputLayout relationshipLayout;

  public LayoutGuardianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkGuardianAsEmergency, View dividerView, TextInputEditText guardianNameField,
      TextInputEditText guardianIdField, TextInputEditText guardianPhoneField,
      TextInputEditText guardianEmailField, TextInputEditText editTextGuardianRelationship,
      TextView guardianTitle, View relationshipTouchInterceptor, TextView subTitleGuardian,
      TextInputLayout emailLayout, TextInputLayout firstNameLayout,
      TextInputLayout lastNameLayout, TextInputLayout idNumberLayout,
      TextInputLayout relationshipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.guardianNameField = guardianNameField;
    this.guardianIdField = guardianIdField;
    this.guardianPhoneField = guardianPhoneField;
    this.guardianEmailField = guardianEmailField;
    this.guardianTitle = guardianTitle;
    this.relationshipTouchInterceptor = relationshipTouchInterceptor;
    this.subTitleGuardian = subTitleGuardian;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.idNumberLayout = idNumberLayout;
    this.relationshipLayout = relationshipLayout;
  }
}
