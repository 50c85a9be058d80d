/*
 * Declares the data-binding base for the passengers tab screen. It holds the ViewPager2, TabLayout
 * and ToolbarView as final fields assigned once in the constructor, and the remaining arguments go
 * straight to ViewDataBinding.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lannotix.phoenix.widgets.ToolbarView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBoardingPassPassengersTabBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarView toolbar;

  public FragmentBoardingPassPassengersTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pager, TabLayout tabLayout, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}
