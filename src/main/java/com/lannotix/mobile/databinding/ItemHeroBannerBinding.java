/*
 * Gives typed access to the hero banner's looping view pager and its custom-shape pager indicator.
 * Callers get an instance through the static inflate methods, which end in
 * ViewDataBinding.inflateInternal with the item_hero_banner layout id.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;

public abstract class ItemHeroBannerBinding extends ViewDataBinding {
  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final LoopingViewPager viewPager;

  /**
   * Only the indicator and pager are kept as fields. The three guideline arguments are taken in
   * the order a subclass passes them.
   */
  public ItemHeroBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline1, Guideline guideline2,
      CustomShapePagerIndicator indicator, LoopingViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil. It is passed on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is deprecated. The two-argument form above calls it with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as ItemHeroBannerBinding. Root and attachToRoot follow LayoutInflater's
    // usual rules.
    return ViewDataBinding.<ItemHeroBannerBinding>inflateInternal(inflater, R.layout.item_hero_banner, root, attachToRoot, component);
  }
}
