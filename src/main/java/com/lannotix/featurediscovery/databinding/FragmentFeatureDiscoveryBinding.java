/*
 * Keeps the banner, group list, header and toolbar views of the fragment_feature_discovery layout
 * as final fields and inflates that layout. The three-argument inflate uses DataBindingUtil's
 * default component and calls the four-argument overload, which hands the layout resource to
 * ViewDataBinding.inflateInternal; that call inflates the views into root, attaching them only
 * when attachToRoot is true, and returns the binding.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.FeatureDiscoveryBannerView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryHeaderView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryListView;
import com.lannotix.phoenix.widgets.ToolbarView;

/**
 * Gives typed access to the views of the feature discovery screen. No variables are declared.
 */
public abstract class FragmentFeatureDiscoveryBinding extends ViewDataBinding {
  public final FeatureDiscoveryBannerView featureBanner;

  public final FeatureDiscoveryListView featureGroupRv;

  public final FeatureDiscoveryHeaderView featureHeader;

  public final ToolbarView toolbar;

  /**
   * The views are taken in the order banner, list, header, toolbar, which differs from their index
   * order in the subclass's id map, so the subclass must match them by position here and not by
   * index.
   */
  public FragmentFeatureDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeatureDiscoveryBannerView featureBanner, FeatureDiscoveryListView featureGroupRv,
      FeatureDiscoveryHeaderView featureHeader, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureBanner = featureBanner;
    this.featureGroupRv = featureGroupRv;
    this.featureHeader = featureHeader;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFeatureDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeatureDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFeatureDiscoveryBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.fragment_feature_discovery, root, attachToRoot, component);
  }

}
