/*
 * Holds typed references to the main screen's views: the toolbar, the swipe-to-refresh container,
 * the homepage view and an included error layout. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and then stores each reference once.
 */
package com.lannotix.galmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding;
import com.lannotix.phoenix.pages.GalmeRoHomepageView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class GalmeroFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSomethingWentWrongBinding layoutSomethingWentWrong;

  @NonNull
  public final GalmeRoHomepageView galmeroHomepage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * The order of arguments must match the order in which the subclass reads its binding slots.
   */
  public GalmeroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSomethingWentWrongBinding layoutSomethingWentWrong,
      GalmeRoHomepageView galmeroHomepage, SwipeRefreshLayout swipeRefreshLayout,
      ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSomethingWentWrong = layoutSomethingWentWrong;
    this.galmeroHomepage = galmeroHomepage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }
}
