/*
 * Binding type for the upcoming order widget item layout, which exposes that layout's OrdersV2View
 * as ordersView. Both static inflate methods end in ViewDataBinding.inflateInternal with
 * R.layout.item_upcoming_order_widget_v2. The two-argument-plus-flag form supplies the library's
 * default binding component, and the deprecated form takes the component explicitly.
 */
package com.lannotix.postbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.OrdersV2View;
import com.lannotix.postbooking.R;

public abstract class ItemUpcomingOrderWidgetV2Binding extends ViewDataBinding {
  @NonNull
  public final OrdersV2View ordersView;

  /**
   * The subclass passes in the view found under id rv_order as ordersView.
   */
  public ItemUpcomingOrderWidgetV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, OrdersV2View ordersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ordersView = ordersView;
  }

  /**
   * Inflates with the default binding component.
   */
  @NonNull
  public static ItemUpcomingOrderWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component from DataBindingUtil, which stays null unless
    // something has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that receives the binding component as a plain Object and hands it straight to
   * inflateInternal along with the layout id, root and attach flag.
   */
  @NonNull
  @Deprecated
  public static ItemUpcomingOrderWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpcomingOrderWidgetV2Binding>inflateInternal(inflater, R.layout.item_upcoming_order_widget_v2, root, attachToRoot, component);
  }
}
