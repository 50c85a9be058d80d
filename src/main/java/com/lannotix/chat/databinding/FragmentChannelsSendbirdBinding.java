/*
 * Declares the three view references of a layout with tabs, a divider line and a ViewPager2 pager,
 * with no bindable variables. The subclass locates the views and hands them to the constructor in
 * this parameter order.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentChannelsSendbirdBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  public FragmentChannelsSendbirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, ViewPager2 pager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.pager = pager;
    this.tabs = tabs;
  }
}
