/*
 * Holds the guest RecyclerView and toolbar of its layout for the generated subclass to fill in;
 * unlike the other bindings here, it declares no inflate helpers.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentDetailEnrolGuestBinding extends ViewDataBinding {
  public final RecyclerView guestRv;

  public final ToolbarView toolbar;

  public FragmentDetailEnrolGuestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView guestRv, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestRv = guestRv;
    this.toolbar = toolbar;
  }
}
