/*
 * Base binding type for a past bookings item layout that has two image views and a title text
 * view. The subclass passes these views in, and only the component, the root and the field count
 * reach ViewDataBinding.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFlightPastBookingsContainerBinding extends ViewDataBinding {

  public ItemFlightPastBookingsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, AppCompatImageView imgArrow,
      AppCompatTextView tvFlightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
