/*
 * Holds the Epoxy recycler view, the loading animation and the swipe refresh layout of a
 * communities screen. The constructor receives the views in the order that
 * FragmentCommunitiesSendbirdBindingImpl casts them and stores them in final fields.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.widgets.ToolbarView;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentCommunitiesSendbirdBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentCommunitiesSendbirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView recyclerView, LottieAnimationView loadingView,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarView toolbarView) {
    // ViewDataBinding keeps the root view and the component; this class adds only the view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
