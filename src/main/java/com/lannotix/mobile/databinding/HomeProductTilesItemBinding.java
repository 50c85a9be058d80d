/*
 * Binds one product tile item, exposing the icon, promo label, title and root ConstraintLayout so
 * an adapter can fill each tile after inflating it. The three-argument inflate uses the default
 * component and defers to the four-argument one. That method passes the home_product_tiles_item
 * layout to inflateInternal, and the library then constructs the concrete binding for that layout.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;

public abstract class HomeProductTilesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatTextView labelPromo;

  /**
   * This is the tile's root view, the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontableTextView textTitle;

  public HomeProductTilesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, AppCompatTextView labelPromo, ConstraintLayout rootLayout,
      FontableTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.labelPromo = labelPromo;
    this.rootLayout = rootLayout;
    this.textTitle = textTitle;
  }

  /**
   * Inflates with the default component.
   */
  @NonNull
  public static HomeProductTilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeProductTilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a parent given, the parent only supplies layout parameters, the
    // usual choice inside a RecyclerView adapter.
    return ViewDataBinding.<HomeProductTilesItemBinding>inflateInternal(inflater, com.lannotix.mobile.R.layout.home_product_tiles_item, root, attachToRoot, component);
  }
}
