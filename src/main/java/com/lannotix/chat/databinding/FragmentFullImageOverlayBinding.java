/*
 * Exposes the close and cover AvatarViews of the full-image overlay layout to fragment code. The
 * RelativeLayout that wraps the image is accepted by the constructor but not kept. The root is
 * reached only through getRoot from ViewDataBinding. inflate builds the view detached from any
 * parent, using the default binding component unless one is supplied.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.AvatarView;

public abstract class FragmentFullImageOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView closeImageView;

  @NonNull
  public final AvatarView coverImageView;

  public FragmentFullImageOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView closeImageView, AvatarView coverImageView,
      RelativeLayout rlImageUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.coverImageView = coverImageView;
  }

  @NonNull
  public static FragmentFullImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFullImageOverlayBinding>inflateInternal(inflater, com.lannotix.chat.R.layout.fragment_full_image_overlay, null, false, component);
  }
}
