/*
 * Gives typed access to the native ad widget on the home screen: a NativeAdView inside a frame
 * layout, an avatar image, a headline and a call-to-action. The last two use the phoenix TextView
 * component rather than Android's. Static inflate methods turn R.layout.item_home_ads_widget into
 * this binding through ViewDataBinding.inflateInternal.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class ItemHomeAdsWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView adsCallToAction;

  @NonNull
  public final TextView adsHeadline;

  @NonNull
  public final AvatarView adsImage;

  @NonNull
  public final FrameLayout googleAdsLayout;

  @NonNull
  public final NativeAdView nativeAds;

  /**
   * Stores each view unchanged. The subclass's super call decides which found view goes to which
   * parameter.
   */
  public ItemHomeAdsWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adsCallToAction, TextView adsHeadline, AvatarView adsImage,
      FrameLayout googleAdsLayout, NativeAdView nativeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsCallToAction = adsCallToAction;
    this.adsHeadline = adsHeadline;
    this.adsImage = adsImage;
    this.googleAdsLayout = googleAdsLayout;
    this.nativeAds = nativeAds;
  }

  @NonNull
  public static ItemHomeAdsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_home_ads_widget. The two-argument overload passes the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemHomeAdsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as ItemHomeAdsWidgetBinding. The root is attached only when attachToRoot
    // is true and root is not null.
    return ViewDataBinding.<ItemHomeAdsWidgetBinding>inflateInternal(inflater, R.layout.item_home_ads_widget, root, attachToRoot, component);
  }
}
