/*
 * Declares the views of the address form layout and the form value they bind to. inflate passes
 * layout_form_address to ViewDataBinding.inflateInternal, which returns the implementation the
 * library maps to that layout. setForm is left to that implementation;
 * LayoutFormAddressBindingImpl stores the LiveData in form and observes it, so the fields redraw
 * when the AddressForm changes. Callers set the form after inflating, and until then the views are
 * bound with empty defaults.
 */
package com.lannotix.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.FormMenuField;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.sso.account.addresses.AddressForm;

/**
 * A wrapper class for the generated binding class, this class is used to instantiate binding
 * objects.
 */
public abstract class LayoutFormAddressBinding extends ViewDataBinding {
  @NonNull
  public final FormTextField addressLine;

  @NonNull
  public final AppCompatTextView actionHint;

  @NonNull
  public final AppCompatCheckBox preferredCheckBox;

  @NonNull
  public final FormTextField city;

  @NonNull
  public final FormTextField contactName;

  @NonNull
  public final FormMenuField country;

  @NonNull
  public final FormMenuField dialCode;

  @NonNull
  public final FormTextField label;

  @NonNull
  public final FormTextField mobileNumber;

  @NonNull
  public final FormTextField postCode;

  @NonNull
  public final FormMenuField state;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the LiveData last passed to setForm; it is null until then and is read by
   * executeBindings on every pass.
   */
  public MutableLiveData<AddressForm> form;

  /**
   * Each view parameter goes into the field of the same name; localFieldCount is the number of
   * observed values, which is 1 in the implementation, for form.
   */
  public LayoutFormAddressBinding(Object bindingComponent, View root, int localFieldCount,
      FormTextField addressLine, AppCompatTextView actionHint,
      AppCompatCheckBox preferredCheckBox, FormTextField city, FormTextField contactName,
      FormMenuField country, FormMenuField dialCode, FormTextField label,
      FormTextField mobileNumber, FormTextField postCode, FormMenuField state,
      AppCompatTextView title) {
    super(bindingComponent, root, localFieldCount);
    this.addressLine = addressLine;
    this.actionHint = actionHint;
    this.preferredCheckBox = preferredCheckBox;
    this.city = city;
    this.contactName = contactName;
    this.country = country;
    this.dialCode = dialCode;
    this.label = label;
    this.mobileNumber = mobileNumber;
    this.postCode = postCode;
    this.state = state;
    this.title = title;
  }

  @NonNull
  public static LayoutFormAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFormAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.<LayoutFormAddressBinding>inflateInternal(inflater, com.lannotix.sso.R.layout.layout_form_address, parent, attachToParent, bindingComponent);
  }

  /**
   * LayoutFormAddressBindingImpl registers the LiveData for observation, stores it in form and
   * schedules a rebind.
   */
  public abstract void setForm(MutableLiveData<AddressForm> form);}
