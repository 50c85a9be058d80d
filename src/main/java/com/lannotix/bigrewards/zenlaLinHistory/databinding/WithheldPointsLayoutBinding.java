/*
 * Gives typed access to the view tree of the withheld_points_layout layout. The abstract binding
 * holds that layout's one text view, and the static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and return the binding that wraps it.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class WithheldPointsLayoutBinding extends ViewDataBinding {
  /**
   * The view whose id is textView, passed in by the constructor and fixed for the life of the
   * binding.
   */
  public final AppCompatTextView textView;

  public WithheldPointsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static WithheldPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's process-wide default binding component, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithheldPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root. The inflated root view
    // becomes the binding's root.
    return ViewDataBinding.<WithheldPointsLayoutBinding>inflateInternal(inflater, com.lannotix.bigrewards.zenlaLinHistory.R.layout.withheld_points_layout, root, attachToRoot, component);
  }
}
