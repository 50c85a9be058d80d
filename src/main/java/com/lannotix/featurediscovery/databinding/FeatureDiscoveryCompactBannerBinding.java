/*
 * Holds the ProductRideCardView of the compact banner layout as a final field and inflates that
 * layout into a binding. The three-argument inflate gets the default component and delegates to
 * the four-argument one, which passes the layout id to inflateInternal. A subclass supplies the
 * ride view through the constructor.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.ProductRideCardView;

public abstract class FeatureDiscoveryCompactBannerBinding extends ViewDataBinding {
  public final ProductRideCardView rideView;

  public FeatureDiscoveryCompactBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductRideCardView rideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rideView = rideView;
  }

  /**
   * Following LayoutInflater's rules, a null root means attachToRoot has no effect and the
   * inflated view comes back unattached.
   */
  @NonNull
  public static FeatureDiscoveryCompactBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryCompactBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates feature_discovery_compact_banner into its binding. A null component is accepted and
    // the three-argument overload passes the default component.
    return ViewDataBinding.<FeatureDiscoveryCompactBannerBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_compact_banner, root, attachToRoot, component);
  }

}
