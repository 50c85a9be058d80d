/*
 * Holds final references to a layout's toolbar and its country page view.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.CountryAvailabilityPageView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentSelectionCountryBinding extends ViewDataBinding {
  public final CountryAvailabilityPageView countryPage;

  public final ToolbarView toolbar;

  /**
   * The page view comes before the toolbar here, and the subclass must pass its casts in that
   * order.
   */
  public FragmentSelectionCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountryAvailabilityPageView countryPage, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPage = countryPage;
    this.toolbar = toolbar;
  }
}
