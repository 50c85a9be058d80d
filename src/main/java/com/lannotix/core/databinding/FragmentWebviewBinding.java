package com.lannotix.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lannotix.phoenix.widgets.ToolbarView;

/**
 * View handles for the web view layout (fragment_webview), in the order that
 * FragmentWebviewBindingImpl hands them over.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  public final LottieAnimationView loading;

  public final FrameLayout loadingBackground;

  public final ViewStubProxy stubNoInternetUi;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final ToolbarView toolbar;

  public final FrameLayout webViewContainer;

  public FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loading, FrameLayout loadingBackground, ViewStubProxy stubNoInternetUi,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarView toolbar, FrameLayout webViewContainer,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.loadingBackground = loadingBackground;
    this.stubNoInternetUi = stubNoInternetUi;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
  }
}
