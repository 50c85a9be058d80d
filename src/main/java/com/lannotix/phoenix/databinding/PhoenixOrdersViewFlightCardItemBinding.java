/*
 * Wraps the phoenix_orders_view_flight_card_item layout, whose root is an OrderFlightCardView.
 * card and rootView refer to that same root, because bind casts the given view instead of
 * searching its children.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannotix.phoenix.widgets.OrderFlightCardView;

public final class PhoenixOrdersViewFlightCardItemBinding implements ViewBinding {
  @NonNull
  public final OrderFlightCardView rootView;

  @NonNull
  public final OrderFlightCardView card;

  public PhoenixOrdersViewFlightCardItemBinding(@NonNull OrderFlightCardView rootView,
      @NonNull OrderFlightCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public OrderFlightCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixOrdersViewFlightCardItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from being
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an OrderFlightCardView.
    OrderFlightCardView card = (OrderFlightCardView) rootView;

    return new PhoenixOrdersViewFlightCardItemBinding((OrderFlightCardView) rootView, card);
  }

  @NonNull
  public static PhoenixOrdersViewFlightCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_orders_view_flight_card_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
