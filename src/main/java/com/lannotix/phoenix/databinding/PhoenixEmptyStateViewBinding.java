/*
 * Declares the data-binding holder for an empty-state layout with an icon, a title, a description
 * and a button. Both inflate methods end in ViewDataBinding.inflateInternal with this layout's
 * resource. The concrete subclass supplies the binding behavior.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;

public abstract class PhoenixEmptyStateViewBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView button;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The binding component, root view and local field count go to ViewDataBinding. The four views
   * are kept as public final fields.
   */
  public PhoenixEmptyStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView button, TextView desc, AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static PhoenixEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned here is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource into root, attaching when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<PhoenixEmptyStateViewBinding>inflateInternal(inflater, R.layout.phoenix_empty_state_view, root, attachToRoot, component);
  }
}
