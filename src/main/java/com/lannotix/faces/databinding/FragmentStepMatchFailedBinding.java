/*
 * Exposes the error page view of the match-failed screen. A subclass resolves it from the inflated
 * layout, and it is stored once for the binding's lifetime.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.FacesErrorPageView;

public abstract class FragmentStepMatchFailedBinding extends ViewDataBinding {
  @NonNull
  public final FacesErrorPageView errorPageView;

  public FragmentStepMatchFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FacesErrorPageView errorPageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPageView = errorPageView;
  }
}
