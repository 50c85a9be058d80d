/*
 * Declares the binding type for the horizontal product tiles layout. It holds a TilesView and a
 * SlideIndicatorView and offers inflate methods that create item_home_product_tiles_horizontal and
 * return its binding. Both views are fixed in the constructor, and the three-argument inflate uses
 * the default component.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;
import com.lannotix.phoenix.components.SlideIndicatorView;
import com.lannotix.phoenix.widgets.TilesView;

public abstract class ItemHomeProductTilesHorizontalBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the view with id rv_product_tiles_horizontal, which must be a
   * TilesView or the cast there fails.
   */
  @NonNull
  public final TilesView productTiles;

  /**
   * Comes from the view with id trackIndicator.
   */
  @NonNull
  public final SlideIndicatorView trackIndicator;

  public ItemHomeProductTilesHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TilesView productTiles, SlideIndicatorView trackIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productTiles = productTiles;
    this.trackIndicator = trackIndicator;
  }

  @NonNull
  public static ItemHomeProductTilesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeProductTilesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_product_tiles_horizontal through DataBindingUtil and
    // casts the binding it gets back to this type.
    return ViewDataBinding.<ItemHomeProductTilesHorizontalBinding>inflateInternal(inflater, R.layout.item_home_product_tiles_horizontal, root, attachToRoot, component);
  }
}
