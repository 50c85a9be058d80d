/*
 * Declares a data-binding holder for a banner item whose single view is an image. The constructor
 * passes the component, root and field count to ViewDataBinding and keeps the image view in
 * bannerImage.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PhoenixItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImage;

  public PhoenixItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }
}
