/*
 * Exposes the title TextView and the TileCardListView of the comfortable tile card layout as final
 * fields and inflates that layout into a binding. The three-argument inflate fetches the default
 * binding component and forwards to the four-argument overload, which hands the layout id to
 * inflateInternal. Subclasses pass both views into the constructor, tiles first and title second.
 */
package com.lannotix.featurediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.TileCardListView;

public abstract class FeatureDiscoveryComfortableTileCardBinding extends ViewDataBinding {
  public final TileCardListView tiles;

  public final TextView title;

  /**
   * The parameters come tiles first, then title, so a subclass must pass its mapped views in that
   * order and not in the order of their array indexes.
   */
  public FeatureDiscoveryComfortableTileCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TileCardListView tiles, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tiles = tiles;
    this.title = title;
  }

  @NonNull
  public static FeatureDiscoveryComfortableTileCardBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDiscoveryComfortableTileCardBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates feature_discovery_comfortable_tile_card and wraps it in its binding. Component may
    // be null; the three-argument overload passes the default component.
    return ViewDataBinding.<FeatureDiscoveryComfortableTileCardBinding>inflateInternal(inflater, com.lannotix.featurediscovery.R.layout.feature_discovery_comfortable_tile_card, root, attachToRoot, component);
  }

}
