/*
 * Gives typed access to the burger_widget layout, whose only exposed view is a RecyclerView.
 * Callers inflate through the static methods. These pass the layout resource to the data binding
 * library, which builds the concrete binding, so the field holds a view already located in the
 * inflated tree.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public abstract class BurgerWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public BurgerWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BurgerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the application-wide default component, which is null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BurgerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BurgerWidgetBinding>inflateInternal(inflater, com.lannotix.mobile.R.layout.burger_widget, root, attachToRoot, component);
  }
}
