package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for a layout with no id'd views and no variables, so there are no view fields. It only
 * owns the root.
 */
public abstract class FeatureDiscoveryEmptyViewBinding extends ViewDataBinding {
  public FeatureDiscoveryEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FeatureDiscoveryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates feature_discovery_empty_view into its binding. A null component is accepted and
    // the three-argument overload passes the default component.
    return ViewDataBinding.<FeatureDiscoveryEmptyViewBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_empty_view, root, attachToRoot, component);
  }

}
