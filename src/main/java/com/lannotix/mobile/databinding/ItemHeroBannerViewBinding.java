/*
 * Exposes the title and description text views of the item_hero_banner_view layout and inflates
 * that layout into a binding. The constructor also receives a banner image and three guidelines
 * but keeps only the two text views. Inflation resolves through ViewDataBinding.inflateInternal.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

public abstract class ItemHeroBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  /**
   * A subclass fills each parameter from its own slot lookup, so its super call must match this
   * order.
   */
  public ItemHeroBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, Guideline guideline, Guideline guideline1, Guideline guideline2,
      TextView textViewDesc, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemHeroBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Any component passed here goes on to inflateInternal. The two-argument overload passes the
   * default component.
   */
  @NonNull
  @Deprecated
  public static ItemHeroBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_hero_banner_view. The root is attached only when attachToRoot is true and root
    // is not null.
    return ViewDataBinding.<ItemHeroBannerViewBinding>inflateInternal(inflater, R.layout.item_hero_banner_view, root, attachToRoot, component);
  }
}
