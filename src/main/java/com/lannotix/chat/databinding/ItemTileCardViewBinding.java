package com.lannotix.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.TileCardListView;

/**
 * Has no variables and no view fields. The list view reaches it only as a constructor argument.
 */
public abstract class ItemTileCardViewBinding extends ViewDataBinding {
  public ItemTileCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TileCardListView tileCardList) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
