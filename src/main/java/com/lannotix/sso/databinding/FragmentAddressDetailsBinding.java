/*
 * Base binding for the address details fragment. It exposes the address form, the close button and
 * the save button, and holds the AddressBookViewModel that drives them. The scroll view and
 * toolbar reach the constructor but are not kept as fields.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sso.account.addresses.AddressBookViewModel;
import com.lannotix.sso.account.addresses.AddressFormView;

public abstract class FragmentAddressDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AddressFormView addressForm;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The subclass reads this on each executeBindings pass. Set it through setViewModel so that a
   * rebind is scheduled.
   */
  public AddressBookViewModel mViewModel;

  public FragmentAddressDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatButton btnSave, AddressFormView addressForm,
      NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressForm = addressForm;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AddressBookViewModel viewModel);
}
