/*
 * Binds the item_tile_card_view layout, which exposes one TileCardListView. inflate builds the
 * tree through ViewDataBinding.inflateInternal, and the concrete subclass fills the field.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.phoenix.widgets.TileCardListView;

/**
 * Has no variables. The tile card list is its one view field.
 */
public abstract class ItemTileCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TileCardListView tileCardList;

  public ItemTileCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TileCardListView tileCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tileCardList = tileCardList;
  }

  @NonNull
  public static ItemTileCardViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes null as the binding component, so no default component from DataBindingUtil is used
    // for this inflation.
    return ViewDataBinding.<ItemTileCardViewBinding>inflateInternal(inflater, R.layout.item_tile_card_view, root, attachToRoot, null);
  }
}
