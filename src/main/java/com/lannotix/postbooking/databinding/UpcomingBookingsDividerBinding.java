/*
 * Base binding type for the upcoming bookings divider layout. It exposes the layout's divider view
 * as a non-null field, which the subclass fills in.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpcomingBookingsDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  public UpcomingBookingsDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }
}
