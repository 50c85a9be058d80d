/*
 * Holds the two views of a boarding pass tab page as final fields, filled once by a subclass
 * constructor; no bound variables are declared.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.widgets.BoardingPassSegmentsView;

/**
 * Base binding of one boarding pass tab page: the pull-to-refresh layout and the segments list
 * inside it.
 */
public abstract class FragmentBoardingPassSegmentsBinding extends ViewDataBinding {
  @NonNull
  public final BoardingPassSegmentsView segmentsView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass gives the segments view and the swipe layout in that order; the local field count
   * goes to ViewDataBinding unchanged.
   */
  public FragmentBoardingPassSegmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoardingPassSegmentsView segmentsView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentsView = segmentsView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
