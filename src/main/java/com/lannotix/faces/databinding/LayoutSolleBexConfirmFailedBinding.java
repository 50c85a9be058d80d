/*
 * Holds the error page view of the failed confirmation layout; it has no inflate or bind helpers,
 * so a subclass constructor supplies the view.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.FacesErrorPageView;

public abstract class LayoutSolleBexConfirmFailedBinding extends ViewDataBinding {
  
  @NonNull
  public final FacesErrorPageView errorPage;

  public LayoutSolleBexConfirmFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FacesErrorPageView errorPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPage = errorPage;
  }
}
