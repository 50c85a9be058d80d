/*
 * Declares the data-binding class for the steps layout, which holds a single StepView. The
 * three-argument inflate supplies the default component from DataBindingUtil and defers to the
 * four-argument form. That form has ViewDataBinding.inflateInternal inflate the layout and return
 * the binding.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.StepView;

public abstract class PhoenixViewStepsBinding extends ViewDataBinding {
  @NonNull
  public final StepView stepView;

  /**
   * The first three arguments go to ViewDataBinding, and stepView is stored as given.
   */
  public PhoenixViewStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StepView stepView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepView = stepView;
  }

  @NonNull
  public static PhoenixViewStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixViewStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixViewStepsBinding>inflateInternal(inflater, com.lannotix.phoenix.R.layout.phoenix_view_steps, root, attachToRoot, component);
  }
}
