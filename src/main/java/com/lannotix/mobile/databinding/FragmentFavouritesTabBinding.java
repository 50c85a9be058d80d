/*
 * Holds typed references to a tab layout, the root constraint layout, a toolbar and a ViewPager2
 * for a tabbed favourites screen; a subclass passes them in, and each is stored once after
 * ViewDataBinding is set up with the binding component, root and local field count.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFavouritesTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout favTabLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 favouritesViewPager;

  public FragmentFavouritesTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout favTabLayout, ConstraintLayout rootLayout, Toolbar toolbar,
      ViewPager2 favouritesViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favTabLayout = favTabLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.favouritesViewPager = favouritesViewPager;
  }
}
