/*
 * Abstract binding for layout_nudge with no view fields: both inflate forms and bind pass the
 * layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout_nudge: the nudge layout, which nothing looks into.
 */
public abstract class LayoutNudgeBinding extends ViewDataBinding {
  protected LayoutNudgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; a null root leaves it unattached.
    return ViewDataBinding.<LayoutNudgeBinding>inflateInternal(inflater,
        com.lannotix.core.R.layout.layout_nudge, root, attachToRoot, component);
  }

  public static LayoutNudgeBinding bind(@NonNull View view) {
    // Binds a view already inflated from layout_nudge and casts the result.
    return (LayoutNudgeBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.lannotix.core.R.layout.layout_nudge);
  }
}
