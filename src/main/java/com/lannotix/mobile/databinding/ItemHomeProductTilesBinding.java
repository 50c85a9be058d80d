package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the product tiles item; it keeps no view fields of its own.
 */
public abstract class ItemHomeProductTilesBinding extends ViewDataBinding {

  public ItemHomeProductTilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProductTiles) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
