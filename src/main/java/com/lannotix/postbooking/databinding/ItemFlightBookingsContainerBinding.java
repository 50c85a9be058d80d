/*
 * Base binding type for a bookings container item layout that has four guidelines, a page
 * indicator, a ViewPager2 and a NestedScrollableHost. ItemFlightBookingsContainerBindingImpl
 * passes these views in, and only the component, the root and the field count go on to
 * ViewDataBinding.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lannotix.core.utils.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;

public abstract class ItemFlightBookingsContainerBinding extends ViewDataBinding {

  public ItemFlightBookingsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, Guideline guideline1, Guideline guideline2,
      Guideline guideline4, IndicatorView indicator, ViewPager2 viewPager,
      NestedScrollableHost viewPagerHost) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
