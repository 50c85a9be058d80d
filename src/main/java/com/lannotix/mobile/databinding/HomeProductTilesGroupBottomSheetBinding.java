/*
 * Exposes the drag handle and RecyclerView of the grouped product-tiles bottom sheet. The subclass
 * passes them in from mapBindings so callers can fill the list directly.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeProductTilesGroupBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final View handle;

  @NonNull
  public final RecyclerView list;

  /**
   * The handle view and the list are exposed.
   */
  public HomeProductTilesGroupBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View handle, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.list = list;
  }
}
