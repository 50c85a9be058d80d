/*
 * Declares the typed view fields of the main check-in page layout for data binding, and the
 * concrete subclass fills them from the mapped view tree. Both inflate overloads end in
 * inflateInternal with this page's layout. The shorter overload supplies the library's default
 * binding component, so callers that do not care about components can use it directly.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryHeaderView;
import com.lannotix.phoenix.widgets.OrdersView;
import com.lannotix.phoenix.widgets.SearchBookingView;

public abstract class PhoenixViewMainCheckInPageBinding extends ViewDataBinding {
  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final FeatureDiscoveryHeaderView journeyHeader;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * toggling this field shows or hides those views together.
   */
  @NonNull
  public final Group journeysGroup;

  @NonNull
  public final OrdersView journeysRv;

  @NonNull
  public final SearchBookingView searchView;

  /**
   * _localFieldCount tells the base class how many observable fields it must track, and the
   * subclass passes zero because this layout observes none.
   */
  public PhoenixViewMainCheckInPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerEnd, View dividerStart, TextView dividerText,
      FeatureDiscoveryHeaderView journeyHeader, Group journeysGroup, OrdersView journeysRv,
      SearchBookingView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.dividerText = dividerText;
    this.journeyHeader = journeyHeader;
    this.journeysGroup = journeysGroup;
    this.journeysRv = journeysRv;
    this.searchView = searchView;
  }

  @NonNull
  public static PhoenixViewMainCheckInPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is passed on; the overload below receives it as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PhoenixViewMainCheckInPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates the layout, attaches it to parent when attachToParent is true, and
    // returns the binding the library associates with that layout; the cast assumes that binding
    // is this class's subclass.
    return (PhoenixViewMainCheckInPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phoenix_view_main_check_in_page, parent, attachToParent, bindingComponent);
  }
}
