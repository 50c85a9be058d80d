/*
 * Abstract data binding for an image-only layout. It exposes the root layout and the image view,
 * and it declares one bindable click listener whose setter subclasses implement.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutImageOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds the select-image listener most recently handed to the binding; null until one is set.
   */
  public View.OnClickListener selectImageListener;

  public LayoutImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  /**
   * Implementations store the listener and arrange for it to be applied to the layout's views.
   */
  public abstract void setOnSelectImageClicked(@Nullable View.OnClickListener onSelectImageClicked);
}
