/*
 * Declares the views of a screen with a toolbar, a swipe-to-refresh container, an Epoxy list and a
 * Lottie progress animation, with no bindable variables. The subclass finds these views and passes
 * them in this constructor's parameter order, and they are stored unchanged.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.widgets.ToolbarView;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentChannelsTabSendbirdBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView channelRecyclerView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarView toolbarView;

  public FragmentChannelsTabSendbirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView channelRecyclerView, LottieAnimationView progressBar,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelRecyclerView = channelRecyclerView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarView = toolbarView;
  }
}
