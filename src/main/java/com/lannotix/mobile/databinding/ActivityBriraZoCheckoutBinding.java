/*
 * Declares the binding type for a layout whose one named child is a fragment container, with
 * static inflate methods as the entry point. Both inflate paths end in
 * ViewDataBinding.inflateInternal, which returns the concrete subclass built from the inflated
 * tree.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lannotix.mobile.R;

public abstract class ActivityBriraZoCheckoutBinding extends ViewDataBinding {
  @NonNull
  public static ActivityBriraZoCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBriraZoCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attachToParent false returns a detached root, which the caller
    // must attach itself, for example as the activity content view.
    return ViewDataBinding.<ActivityBriraZoCheckoutBinding>inflateInternal(inflater, R.layout.activity_big_pay_checkout, null, false, component);
  }

  public ActivityBriraZoCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
