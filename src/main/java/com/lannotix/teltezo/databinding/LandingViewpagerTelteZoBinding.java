/*
 * Abstract binding type for a landing pager page, inflated from the
 * landing_viewpager_unlimited_deals layout through ViewDataBinding.inflateInternal. The
 * three-argument inflate adds the default DataBindingComponent before delegating to the
 * four-argument form.
 */
package com.lannotix.teltezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LandingViewpagerTelteZoBinding extends ViewDataBinding {
  public LandingViewpagerTelteZoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, AppCompatImageView ivDealsType,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LandingViewpagerTelteZoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns a null default component unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingViewpagerTelteZoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal returns the binding registered for this layout id.
    return (LandingViewpagerTelteZoBinding)ViewDataBinding.inflateInternal(inflater, com.lannotix.teltezo.R.layout.landing_viewpager_unlimited_deals, root, attachToRoot, component);
  }
}
