/*
 * Declares the data-binding base for the carousels layout, holding the pager indicator and the
 * ViewPager2. Both inflate overloads lead to ViewDataBinding.inflateInternal with this layout's
 * id; the shorter one supplies the default binding component. A subclass maps the views and passes
 * them to the constructor.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lannotix.phoenix.adapters.CustomShapePagerIndicator;

public abstract class PhoenixViewCarouselsBinding extends ViewDataBinding {
  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observed fields a subclass tracks; the implementation in
   * this package passes 0.
   */
  public PhoenixViewCarouselsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomShapePagerIndicator indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PhoenixViewCarouselsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixViewCarouselsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates phoenix_view_carousels with the given component and returns the binding that comes
    // back, typed as this class.
    return ViewDataBinding.<PhoenixViewCarouselsBinding>inflateInternal(inflater, com.lannotix.phoenix.R.layout.phoenix_view_carousels, root, attachToRoot, component);
  }
}
