/*
 * Exposes the single recycler view of the home notification banner layout. It offers static
 * inflate methods that build this binding from R.layout.item_home_notification_banner through
 * ViewDataBinding.inflateInternal.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.mobile.R;

public abstract class ItemHomeNotificationBannerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the recycler view a subclass passes in.
   */
  public ItemHomeNotificationBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemHomeNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates R.layout.item_home_notification_banner. The two-argument
   * form calls it with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemHomeNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ItemHomeNotificationBannerBinding>inflateInternal(inflater, R.layout.item_home_notification_banner, root, attachToRoot, component);
  }
}
