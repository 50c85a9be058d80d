/*
 * Declares the data-binding base for the flight tab item layout, passing the binding component,
 * root and observed-field count on to ViewDataBinding.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.FlightTabView;

public abstract class FragmentBoardingFlightTabItemBinding extends ViewDataBinding {
  public FragmentBoardingFlightTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlightTabView component) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
