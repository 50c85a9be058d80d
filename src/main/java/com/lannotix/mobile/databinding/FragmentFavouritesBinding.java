/*
 * Holds typed references to the favourites screen's views: a product list, the root constraint
 * layout, the binding of an included no-connection layout, a swipe-refresh container and a
 * toolbar. A subclass passes them in, and each is stored once after ViewDataBinding is set up.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.lannotix.phoenix.widgets.ProductsView;

public abstract class FragmentFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final ProductsView favouriteView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The included layout is held as its own binding, not as a view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutNoConnectionBinding noConnectionLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductsView favouriteView, ConstraintLayout rootLayout,
      LayoutNoConnectionBinding noConnectionLayout, SwipeRefreshLayout refreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouriteView = favouriteView;
    this.rootLayout = rootLayout;
    this.noConnectionLayout = noConnectionLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
