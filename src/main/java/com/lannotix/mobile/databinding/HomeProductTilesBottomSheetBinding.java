/*
 * Holds the list, divider and title views of the product-tiles bottom sheet, so callers can fill
 * the RecyclerView and set the title without searching the view tree. The concrete subclass
 * supplies these views from mapBindings.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeProductTilesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView sheetTitle;

  /**
   * The list, rightDivider and sheetTitle are exposed. The subclass passes arguments by position.
   */
  public HomeProductTilesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, View rightDivider, TextView sheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.rightDivider = rightDivider;
    this.sheetTitle = sheetTitle;
  }
}
