/*
 * Wraps the home notification banner item layout and exposes its title as a FontableTextView. The
 * static inflate methods hand the layout resource to the data binding library, which builds the
 * concrete binding already attached to the views of the new tree.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;

public abstract class HomeNotificationBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final FontableTextView bannerTitle;

  public HomeNotificationBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBannerBell, FontableTextView bannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTitle = bannerTitle;
  }

  /**
   * Inflates with the default component.
   */
  @NonNull
  public static HomeNotificationBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static HomeNotificationBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeNotificationBannerItemBinding>inflateInternal(inflater, com.lannotix.mobile.R.layout.home_notification_banner_item, root, attachToRoot, component);
  }
}
