/*
 * Exposes the intro widget item's root layout, image and text as final fields, and lets callers
 * wrap an already inflated view through bind. The one-argument bind passes the default component
 * on to the two-argument form. That form hands the work to ViewDataBinding.bind with the
 * item_intro_widget layout id.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.teltezo.R;

public abstract class ItemIntroWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout introRootLayout;

  @NonNull
  public final AppCompatImageView introImage;

  @NonNull
  public final FontableTextView introText;

  /**
   * Views are assigned by position, so callers must pass them in this order.
   */
  public ItemIntroWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout introRootLayout, AppCompatImageView introImage,
      FontableTextView introText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introRootLayout = introRootLayout;
    this.introImage = introImage;
    this.introText = introText;
  }

  /**
   * The view must be the root of an inflated item_intro_widget layout. The default component is
   * passed.
   */
  public static ItemIntroWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntroWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for item_intro_widget is an ItemIntroWidgetBinding.
    return (ItemIntroWidgetBinding)bind(component, view, R.layout.item_intro_widget);
  }
}
