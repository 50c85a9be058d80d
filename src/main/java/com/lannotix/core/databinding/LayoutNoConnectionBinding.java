/*
 * Abstract binding for layout_no_connection: inflate and bind hand the layout id to
 * ViewDataBinding, which builds the concrete binding and stores the retry button in a final field.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout_no_connection: the no-connection view that screens include or inflate from a stub: its retry button.
 */
public abstract class LayoutNoConnectionBinding extends ViewDataBinding {
  public final AppCompatButton retryButton;

  /**
   * The button comes already found by the concrete binding and is assigned once.
   */
  protected LayoutNoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoConnectionBinding>inflateInternal(inflater,
        com.lannotix.core.R.layout.layout_no_connection, root, attachToRoot, component);
  }

  public static LayoutNoConnectionBinding bind(@NonNull View view) {
    // Binds an existing view from this layout rather than inflating one; the result is cast to
    // this type.
    return (LayoutNoConnectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.lannotix.core.R.layout.layout_no_connection);
  }
}
