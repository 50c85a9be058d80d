/*
 * Declares the binding type for the item_home_product_tiles_filtered layout. It keeps the layout's
 * RecyclerView and offers inflate methods that build the layout and return its binding, the
 * three-argument form passing the default component on to the four-argument one.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.mobile.R;

public abstract class ItemHomeProductTilesFilteredBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass passes in the RecyclerView found under id
   * rv_product_tiles.
   */
  @NonNull
  public final RecyclerView productTiles;

  public ItemHomeProductTilesFilteredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView productTiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productTiles = productTiles;
  }

  @NonNull
  public static ItemHomeProductTilesFilteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves the same as the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeProductTilesFilteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns the binding cast to
    // this type; when attachToRoot is false, root only lends layout parameters to the new view.
    return ViewDataBinding.<ItemHomeProductTilesFilteredBinding>inflateInternal(inflater, R.layout.item_home_product_tiles_filtered, root, attachToRoot, component);
  }
}
