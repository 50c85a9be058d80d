/*
 * Declares the binding type for item_login_home. It keeps two buttons, a CardView, an image view
 * and a text label, and offers inflate methods that create the layout and return its binding. Each
 * view is fixed once in the constructor, and the three-argument inflate supplies the default
 * component.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;

public abstract class ItemLoginHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FontableTextView label;

  /**
   * Views are taken in field order: firstButton, secondButton, cardView, imageView, label; a
   * subclass must pass its slots to match.
   */
  public ItemLoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, CardView cardView,
      AppCompatImageView imageView, FontableTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cardView = cardView;
    this.imageView = imageView;
    this.label = label;
  }

  @NonNull
  public static ItemLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_login_home through DataBindingUtil and returns the binding
    // cast to this type; when attachToRoot is false, root only lends layout parameters.
    return ViewDataBinding.<ItemLoginHomeBinding>inflateInternal(inflater, R.layout.item_login_home, root, attachToRoot, component);
  }
}
