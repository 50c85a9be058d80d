package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeProductTilesGroupBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final View handle;

  /**
   * The list is accepted but not kept; only the handle view is exposed.
   */
  public HomeProductTilesGroupBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View handle, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
  }
}
