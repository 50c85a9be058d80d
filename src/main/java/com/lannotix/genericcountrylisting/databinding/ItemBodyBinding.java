/*
 * Declares the binding for the item_body layout, which has two text views: one for the body text
 * and one for a country dialing code. It also provides static inflaters. The three-argument
 * inflate fills in the default binding component and defers to the four-argument one, which
 * inflates R.layout.item_body against the given parent.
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

public abstract class ItemBodyBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyCountryDialingCodeText;

  @NonNull
  public final TextView bodyText;

  public ItemBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyCountryDialingCodeText, TextView bodyText) {
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.bodyCountryDialingCodeText = bodyCountryDialingCodeText;
    this.bodyText = bodyText;
  }

  @NonNull
  public static ItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the overload with the default component.
    return inflate((LayoutInflater) inflater, (ViewGroup) root, (boolean) attachToRoot, (Object) DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent supplies the root's layout params, and attachToRoot decides whether the inflated
    // root is also added to that parent as a child.
    return (ItemBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_body, root, attachToRoot, (Object) component);
  }
}
