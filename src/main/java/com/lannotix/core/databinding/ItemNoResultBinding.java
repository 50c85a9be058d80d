/*
 * Typed holder for a no-result item layout with one TextView, created through the static inflate
 * methods, which load the item_no_result layout into an optional parent.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemNoResultBinding extends ViewDataBinding {
  public final TextView noResult;

  public ItemNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResult = noResult;
  }

  @NonNull
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the caller adds the view itself.
    return (ItemNoResultBinding) ViewDataBinding.inflateInternal(inflater, com.lannotix.core.R.layout.item_no_result,
        root, attachToRoot, component);
  }
}
