/*
 * Exposes the title TextView and the FeatureDiscoveryListView of the compressed tile card layout
 * as final fields and inflates that layout into a binding. The three-argument inflate takes the
 * default component and forwards to the four-argument overload, which passes the layout id to
 * inflateInternal. Subclasses supply both views through the constructor, the list first and the
 * title second.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryListView;

public abstract class FeatureDiscoveryCompressedTileCardBinding extends ViewDataBinding {
  /**
   * The field is named featureGroupList, but the subclass fills it from the view with the id
   * feature_group_rv.
   */
  public final FeatureDiscoveryListView featureGroupList;

  public final TextView title;

  public FeatureDiscoveryCompressedTileCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FeatureDiscoveryListView featureGroupList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureGroupList = featureGroupList;
    this.title = title;
  }

  @NonNull
  public static FeatureDiscoveryCompressedTileCardBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryCompressedTileCardBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates feature_discovery_compressed_tile_card into its binding. A null component is
    // accepted; the three-argument overload passes the default component.
    return ViewDataBinding.<FeatureDiscoveryCompressedTileCardBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_compressed_tile_card, root, attachToRoot, component);
  }

}
