/*
 * Declares the view references of the visited-country selection screen (close button,
 * address/state field, save button and country list) as non-null final fields that the constructor
 * fills once from views a subclass has already located. The subclass must pass the arguments in
 * the declared order, because each one is assigned by position.
 */
package com.lannotix.account.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ListView;

public abstract class FragmentVisitedCountrySelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText addressStateEditText;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final ListView countryList;

  public FragmentVisitedCountrySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, EditText addressStateEditText,
      AppCompatButton saveButton, ListView countryList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.addressStateEditText = addressStateEditText;
    this.saveButton = saveButton;
    this.countryList = countryList;
  }
}
