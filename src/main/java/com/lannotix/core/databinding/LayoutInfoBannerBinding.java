/*
 * Abstract binding for layout_info_banner with no view fields: both inflate forms and bind pass
 * the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout_info_banner: the info banner layout, which nothing looks into.
 */
public abstract class LayoutInfoBannerBinding extends ViewDataBinding {
  /**
   * Passes the root and field count up; there are no views to store.
   */
  protected LayoutInfoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutInfoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInfoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInfoBannerBinding>inflateInternal(inflater,
        com.lannotix.core.R.layout.layout_info_banner, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from layout_info_banner, casting the ViewDataBinding result to
   * this type.
   */
  public static LayoutInfoBannerBinding bind(@NonNull View view) {
    return (LayoutInfoBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.lannotix.core.R.layout.layout_info_banner);
  }
}
