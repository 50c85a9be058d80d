/*
 * Gives typed access to the withheld-points screen layout: its toolbar and its transaction list,
 * kept as final fields that are set once when the binding is built. Callers get an instance
 * through the static inflate methods. Those methods inflate the layout through the binding library
 * and cast the binding it returns to this type.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWithheldBigPointsBinding extends ViewDataBinding {
  public final Toolbar toolBar;

  public final RecyclerView recyclerViewTransactionList;

  public FragmentWithheldBigPointsBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolBar, RecyclerView recyclerViewTransactionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.recyclerViewTransactionList = recyclerViewTransactionList;
  }

  @NonNull
  public static FragmentWithheldBigPointsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithheldBigPointsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root and casts the result to this type, so this
    // layout id must belong to this binding.
    return ViewDataBinding.<FragmentWithheldBigPointsBinding>inflateInternal(inflater, com.lannotix.bigrewards.zenlaLinHistory.R.layout.fragment_withheld_big_points, root, attachToRoot, component);
  }
}
