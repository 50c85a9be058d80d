/*
 * Keeps the recycler view and toolbar of the fragment_feature_discovery_v3 layout and inflates
 * that layout into a binding. The three-argument inflate fills in the default binding component
 * and calls the four-argument form, which passes the layout resource, parent and attach flag to
 * ViewDataBinding.inflateInternal and returns the binding it creates for the inflated root.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.phoenix.widgets.ToolbarView;

/**
 * Gives typed access to the views of the feature discovery v3 screen. No variables are declared.
 */
public abstract class FragmentFeatureDiscoveryV3Binding extends ViewDataBinding {
  public final RecyclerView rv;

  public final ToolbarView toolbar;

  /**
   * Takes rv before toolbar, the reverse of their index order in the subclass's id map.
   */
  public FragmentFeatureDiscoveryV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFeatureDiscoveryV3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeatureDiscoveryV3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFeatureDiscoveryV3Binding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.fragment_feature_discovery_v3, root, attachToRoot, component);
  }

}
