/*
 * Declares the data-binding base for the more-info panel layout, exposing its six named views as
 * final fields. Callers create it through the static inflate methods, which pass the layout
 * resource and a binding component to ViewDataBinding.inflateInternal. The data binding library
 * resolves that layout to its concrete subclass, whose constructor supplies the views in the order
 * of this constructor's parameters.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.CardsCarouselView;

public abstract class PhoenixViewGalmeRoMoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutAuthorMessage;

  @NonNull
  public final TextView aboutAuthorTitle;

  @NonNull
  public final AvatarView closeButton;

  @NonNull
  public final CardsCarouselView relatedComics;

  @NonNull
  public final TextView synopsisMessage;

  @NonNull
  public final TextView synopsisTitle;

  /**
   * _localFieldCount goes to the superclass as the number of observable fields this binding
   * watches; each view argument is stored unchanged, so a subclass must pass views in exactly this
   * parameter order.
   */
  public PhoenixViewGalmeRoMoreInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aboutAuthorMessage, TextView aboutAuthorTitle,
      AvatarView closeButton, CardsCarouselView relatedComics, TextView synopsisMessage,
      TextView synopsisTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAuthorMessage = aboutAuthorMessage;
    this.aboutAuthorTitle = aboutAuthorTitle;
    this.closeButton = closeButton;
    this.relatedComics = relatedComics;
    this.synopsisMessage = synopsisMessage;
    this.synopsisTitle = synopsisTitle;
  }

  /**
   * Convenience form that uses whatever default DataBindingComponent has been set globally, which
   * may be none.
   */
  @NonNull
  public static PhoenixViewGalmeRoMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixViewGalmeRoMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding object the library creates for it.
    return ViewDataBinding.<PhoenixViewGalmeRoMoreInfoBinding>inflateInternal(inflater, R.layout.phoenix_view_red_toons_more_info, root, attachToRoot, component);
  }
}
