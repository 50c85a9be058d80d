/*
 * Declares the binding for a layout holding a WebView, which it exposes as a public final field.
 * Its static inflate methods return the concrete subclass through ViewDataBinding.inflateInternal.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

public abstract class ActivityGamesBinding extends ViewDataBinding {
  @NonNull
  public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityGamesBinding>inflateInternal(inflater, R.layout.activity_games, null, false, component);
  }

  public ActivityGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView gameWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameWebView = gameWebView;
  }

  public final WebView gameWebView;
}
