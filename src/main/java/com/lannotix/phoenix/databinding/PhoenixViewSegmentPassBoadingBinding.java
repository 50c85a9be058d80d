/*
 * Declares the data-binding base for a boarding pass segment layout, exposing the booking number,
 * flight date and number, passenger name, an icon and a station code view as final fields. The
 * static inflate methods give the layout resource and a binding component to
 * ViewDataBinding.inflateInternal, which the library resolves to the concrete subclass; that
 * subclass supplies the views in this constructor's parameter order.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.FlightTabView;
import com.lannotix.phoenix.components.TextView;

public abstract class PhoenixViewSegmentPassBoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingNo;

  @NonNull
  public final TextView flightDate;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final AvatarView icon;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final FlightTabView stationCode;

  /**
   * The subclass must pass all eleven view arguments in exactly this order, including the five
   * Guideline arguments between passengerName and stationCode.
   */
  public PhoenixViewSegmentPassBoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookingNo, TextView flightDate, TextView flightNumber,
      AvatarView icon, TextView passengerName, Guideline phoenixGuideline1,
      Guideline phoenixGuideline2, Guideline phoenixGuideline3, Guideline phoenixGuideline4,
      Guideline phoenixGuideline5, FlightTabView stationCode) {
    // The superclass keeps the component, the root view and the number of observable fields to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingNo = bookingNo;
    this.flightDate = flightDate;
    this.flightNumber = flightNumber;
    this.icon = icon;
    this.passengerName = passengerName;
    this.stationCode = stationCode;
  }

  /**
   * Uses the global default DataBindingComponent, which may be null.
   */
  @NonNull
  public static PhoenixViewSegmentPassBoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixViewSegmentPassBoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding instance the library creates for it.
    return ViewDataBinding.<PhoenixViewSegmentPassBoadingBinding>inflateInternal(inflater, R.layout.phoenix_view_segment_pass_boading, root, attachToRoot, component);
  }
}
