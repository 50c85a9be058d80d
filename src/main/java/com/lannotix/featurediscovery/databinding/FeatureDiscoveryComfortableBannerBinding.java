/*
 * Holds the FeatureDiscoveryBannerView of the comfortable banner layout as a final field and
 * inflates that layout into a binding. The three-argument inflate looks up the default binding
 * component and delegates to the four-argument one, which passes the layout id to inflateInternal.
 * A subclass supplies the banner view through the constructor.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.FeatureDiscoveryBannerView;

public abstract class FeatureDiscoveryComfortableBannerBinding extends ViewDataBinding {
  public final FeatureDiscoveryBannerView banner;

  public FeatureDiscoveryComfortableBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FeatureDiscoveryBannerView banner) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static FeatureDiscoveryComfortableBannerBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryComfortableBannerBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates feature_discovery_comfortable_banner and wraps it in its binding. The
    // three-argument overload passes the default component.
    return ViewDataBinding.<FeatureDiscoveryComfortableBannerBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_comfortable_banner, root, attachToRoot, component);
  }

}
