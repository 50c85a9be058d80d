/*
 * Holds the voucher view of the feature_discovery_promo_code_card layout and inflates that layout
 * into a binding. The three-argument inflate supplies DataBindingUtil's default component and
 * defers to the four-argument overload, which passes the layout resource to
 * ViewDataBinding.inflateInternal to inflate the views and return the binding for their root.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.VoucherView;

public abstract class FeatureDiscoveryPromoCodeCardBinding extends ViewDataBinding {
  public final VoucherView voucherView;

  public FeatureDiscoveryPromoCodeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoucherView voucherView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here, so the field stays tied to the view found when the binding was
    // built.
    this.voucherView = voucherView;
  }

  @NonNull
  public static FeatureDiscoveryPromoCodeCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryPromoCodeCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FeatureDiscoveryPromoCodeCardBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_promo_code_card, root, attachToRoot, component);
  }
}
