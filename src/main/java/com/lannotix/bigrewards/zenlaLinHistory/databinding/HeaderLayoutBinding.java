/*
 * Gives typed access to header_layout, which exposes no views by id. The binding therefore carries
 * only the root and the base class's bookkeeping. Callers get it through the static inflate
 * methods.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderLayoutBinding extends ViewDataBinding {


  public HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casts the inflated binding to this type, so the layout id must match this binding.
    return ViewDataBinding.<HeaderLayoutBinding>inflateInternal(inflater, com.lannotix.bigrewards.zenlaLinHistory.R.layout.header_layout, root, attachToRoot, component);
  }
}
