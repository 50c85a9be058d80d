/*
 * Abstract data-binding class for the phoenix_galmero_item_ads layout. Its static inflate methods
 * inflate that layout through ViewDataBinding and return a binding whose frame field gives direct
 * access to the FrameLayout.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Data-binding base for phoenix_galmero_item_ads; frame is the only view it exposes.
 */
public abstract class PhoenixGalmeroItemAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  public PhoenixGalmeroItemAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

  @NonNull
  public static PhoenixGalmeroItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default binding component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixGalmeroItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated; ViewDataBinding creates the concrete binding
    // for it and attaches the view to root when attachToRoot is true.
    return ViewDataBinding.<PhoenixGalmeroItemAdsBinding>inflateInternal(inflater, com.lannotix.phoenix.R.layout.phoenix_galmero_item_ads, root, attachToRoot, component);
  }
}
