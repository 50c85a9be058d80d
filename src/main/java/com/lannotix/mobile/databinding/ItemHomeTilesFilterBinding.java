/*
 * Declares the binding type for item_home_tiles_filter, which keeps a ViewPager2 and a TabLayout.
 * It offers inflate methods that create that layout and return its binding; the three-argument
 * form supplies the default component.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lannotix.mobile.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ItemHomeTilesFilterBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Takes the pager before the tabs, so the subclass must pass its slots in this order even though
   * the tabs have the lower slot.
   */
  public ItemHomeTilesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
  }

  @NonNull
  public static ItemHomeTilesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeTilesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns the result cast to
    // this type.
    return ViewDataBinding.<ItemHomeTilesFilterBinding>inflateInternal(inflater, R.layout.item_home_tiles_filter, root, attachToRoot, component);
  }
}
