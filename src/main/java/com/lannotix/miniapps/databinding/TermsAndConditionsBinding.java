/*
 * Abstract binding for a terms-and-conditions item with an image and a description, created from
 * an already inflated view rather than by inflating. The one-argument bind looks up the default
 * component, and the two-argument bind passes the view and this layout's id to the base bind, then
 * casts the result.
 */
package com.lannotix.miniapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.miniapps.R;

public abstract class TermsAndConditionsBinding extends ViewDataBinding {
  public final AppCompatImageView ivImage;

  public final AppCompatTextView tvDescription;

  public TermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage, AppCompatTextView tvDescription) {
    // Subclasses pass views already found in the layout; both fields are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
  }

  public static TermsAndConditionsBinding bind(@NonNull View view) {
    // The looked-up component is passed on to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsAndConditionsBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (TermsAndConditionsBinding)bind(bindingComponent, view, R.layout.terms_and_conditions);
  }
}
