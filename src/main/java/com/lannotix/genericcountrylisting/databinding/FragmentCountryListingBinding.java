/*
 * Declares the fragment layout's binding. It exposes the close button, the search field and the
 * country list, and it keeps the view model that a subclass's setViewModel stores and binds. The
 * views are handed in by the subclass constructor after it maps the inflated layout.
 */
package com.lannotix.genericcountrylisting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.genericcountrylisting.CountryListingViewModel;

public abstract class FragmentCountryListingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView countryRecyclerView;

  /**
   * The subclass reads this when bindings run; it stays null until setViewModel is called.
   */
  public CountryListingViewModel mViewModel;

  public FragmentCountryListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, EditText searchEditText,
      RecyclerView countryRecyclerView, Toolbar toolbar) {
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.closeButton = closeButton;
    this.searchEditText = searchEditText;
    this.countryRecyclerView = countryRecyclerView;
  }

  public abstract void setViewModel(CountryListingViewModel viewModel);
}
