/*
 * Declares the binding for the item_header layout, which exposes one header text view, and
 * supplies inflaters for it. The three-argument inflate uses the default binding component and
 * delegates to the four-argument one, which inflates R.layout.item_header through the data binding
 * library and casts the result.
 */
package com.lannotix.genericcountrylisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.genericcountrylisting.R;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the overload with the default component.
    return inflate((LayoutInflater) inflater, (ViewGroup) root, (boolean) attachToRoot, (Object) DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent gives the root its layout params, and attachToRoot decides whether the root is
    // also added to that parent as a child.
    return (ItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_header, root, attachToRoot, (Object) component);
  }
}
