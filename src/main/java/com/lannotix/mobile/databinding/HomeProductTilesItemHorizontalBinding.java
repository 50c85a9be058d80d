/*
 * Holds typed references to the four views of a horizontal product tile: an icon, a promo label,
 * the root constraint layout and a title text. A subclass finds these views and passes them to the
 * constructor, which stores each one in a final field.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;

public abstract class HomeProductTilesItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatTextView labelPromo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontableTextView textTitle;

  /**
   * Each argument is stored as given. The caller decides which found view fills each parameter, so
   * its super call must follow this order.
   */
  public HomeProductTilesItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, AppCompatTextView labelPromo,
      ConstraintLayout rootLayout, FontableTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.labelPromo = labelPromo;
    this.rootLayout = rootLayout;
    this.textTitle = textTitle;
  }
}
