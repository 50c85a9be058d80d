/*
 * Holds the single text view of the item_pass_description layout and offers inflate methods that
 * create the binding through ViewDataBinding.inflateInternal, with the three-argument form adding
 * the default component.
 */
package com.lannotix.teltezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemPassDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView passDescription;

  public ItemPassDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView passDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is kept in a final field, so it stays fixed for the life of the binding.
    this.passDescription = passDescription;
  }

  @NonNull
  public static ItemPassDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns the concrete binding registered for this layout id, and the cast
    // narrows it to this abstract type.
    return (ItemPassDescriptionBinding)ViewDataBinding.inflateInternal(inflater, com.lannotix.teltezo.R.layout.item_pass_description, root, attachToRoot, component);
  }
}
