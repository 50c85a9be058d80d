/*
 * Holds the two views of a booking holder screen, a FrameLayout container and a toolbar widget,
 * which a subclass passes in and the constructor stores once after setting up ViewDataBinding.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentMyBookingHolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarView toolbar;

  public FragmentMyBookingHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
