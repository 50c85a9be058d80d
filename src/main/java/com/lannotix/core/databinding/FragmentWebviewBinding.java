/*
 * Abstract binding for fragment_webview: inflate gives the layout id and the default binding
 * component to ViewDataBinding.inflateInternal, which creates the concrete binding. That binding's
 * constructor hands the found views to this one, which stores them in final public fields for
 * callers.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lannotix.phoenix.widgets.ToolbarView;

/**
 * Data binding of fragment_webview: the toolbar, the pull-to-refresh layout around the web view's
 * container, the loading animation over its background, and the stub of the no-internet view.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  public final LottieAnimationView loading;

  public final FrameLayout loadingBackground;

  /**
   * A proxy rather than a view: the no-internet layout has no view until the stub is inflated.
   */
  public final ViewStubProxy stubNoInternetUi;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final ToolbarView toolbar;

  public final FrameLayout webViewContainer;

  public final ConstraintLayout rootLayout;

  /**
   * Each view field is assigned once here and not changed later.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loading, FrameLayout loadingBackground, ViewStubProxy stubNoInternetUi,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarView toolbar, FrameLayout webViewContainer,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.loadingBackground = loadingBackground;
    this.stubNoInternetUi = stubNoInternetUi;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
    this.rootLayout = rootLayout;
  }

  /** The layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Callers learn from false that nothing was stored, whatever the id or value.
    return false;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the inflated view is left unattached and its root layout params are not
    // applied; attachToRoot true adds it to root.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater,
        com.lannotix.core.R.layout.fragment_webview, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
