/*
 * Holds the VoucherHeaderView of the feature discovery header layout as a final field and inflates
 * that layout into a binding. The three-argument inflate fetches the default component and
 * delegates to the four-argument overload, which passes the layout id to inflateInternal. A
 * subclass supplies the header view through the constructor.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.VoucherHeaderView;

public abstract class FeatureDiscoveryHeaderBinding extends ViewDataBinding {
  public final VoucherHeaderView header;

  public FeatureDiscoveryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoucherHeaderView header) {
    // The base constructor receives the root view and the count of observable fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static FeatureDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates feature_discovery_header into its binding. Component may be null; the
    // three-argument overload passes the default component.
    return ViewDataBinding.<FeatureDiscoveryHeaderBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_header, root, attachToRoot, component);
  }

}
