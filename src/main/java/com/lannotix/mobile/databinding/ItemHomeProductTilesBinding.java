package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the product tiles item; it keeps the product tiles list view.
 */
public abstract class ItemHomeProductTilesBinding extends ViewDataBinding {
  public final RecyclerView rvProductTiles;

  public ItemHomeProductTilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProductTiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProductTiles = rvProductTiles;
  }
}
