/*
 * Declares typed handles for the version-two home fragment layout. Some are plain views, such as
 * the app bar, hero banner, swipe-refresh container, home RecyclerView, shimmer animation and
 * floating button. Four are bindings of included layouts, and because those are ViewDataBinding
 * objects, callers reach their inner views through them rather than through this class. The
 * constructor takes every view in a fixed order that the subclass must match argument for
 * argument.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.core.databinding.LayoutAaradioFloatingExpandViewBinding;
import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.lannotix.core.helper.MovableAnimatedButton;
import com.lannotix.phoenix.widgets.ActionButtonView;
import com.lannotix.phoenix.widgets.HeroBannerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentHomeV2Binding extends ViewDataBinding {
  @NonNull
  public final ActionButtonView actionButton;

  @NonNull
  public final ActionButtonView actionButton1;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Binding of an included layout from the core module; it is invalidated and executed together
   * with this binding.
   */
  @NonNull
  public final LayoutAaradioFloatingExpandViewBinding floatingExpandView;

  @NonNull
  public final HeroBannerView heroBanner;

  @NonNull
  public final ScrollView homePageScrollView;

  @NonNull
  public final LottieAnimationView homepageShimmer;

  @NonNull
  public final ItemNoInternetBinding noInternetItem;

  @NonNull
  public final LayoutNoConnectionBinding noConnectionLayout;

  @NonNull
  public final MovableAnimatedButton radioFab;

  @NonNull
  public final RecyclerView recyclerViewHomeFragment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Binding of the included toolbar_home layout, which sits inside the toolbar view.
   */
  @NonNull
  public final ToolbarHomeBinding toolbarHome;

  /**
   * Arguments are positional. Swapping two of the same type, such as actionButton and
   * actionButton1, would compile yet bind the wrong views, so the order must stay aligned with the
   * subclass call.
   */
  public FragmentHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonView actionButton, ActionButtonView actionButton1, AppBarLayout appBarLayout,
      CollapsingToolbarLayout ctToolbar, LayoutAaradioFloatingExpandViewBinding floatingExpandView,
      HeroBannerView heroBanner, ScrollView homePageScrollView, LottieAnimationView homepageShimmer,
      ItemNoInternetBinding noInternetItem, LayoutNoConnectionBinding noConnectionLayout,
      MovableAnimatedButton radioFab, RecyclerView recyclerViewHomeFragment,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, ToolbarHomeBinding toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButton1 = actionButton1;
    this.appBarLayout = appBarLayout;
    this.floatingExpandView = floatingExpandView;
    this.heroBanner = heroBanner;
    this.homePageScrollView = homePageScrollView;
    this.homepageShimmer = homepageShimmer;
    this.noInternetItem = noInternetItem;
    this.noConnectionLayout = noConnectionLayout;
    this.radioFab = radioFab;
    this.recyclerViewHomeFragment = recyclerViewHomeFragment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
  }
}
