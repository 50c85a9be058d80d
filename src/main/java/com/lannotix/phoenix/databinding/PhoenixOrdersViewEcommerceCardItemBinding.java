/*
 * Binds the phoenix_orders_view_ecommerce_card_item layout, whose root view is the
 * OrderEcommerceCardView itself, so rootView and card hold the same object. inflate creates the
 * view and passes it to bind, which performs no child lookup.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannotix.phoenix.widgets.OrderEcommerceCardView;

public final class PhoenixOrdersViewEcommerceCardItemBinding implements ViewBinding {
  @NonNull
  public final OrderEcommerceCardView rootView;

  @NonNull
  public final OrderEcommerceCardView card;

  public PhoenixOrdersViewEcommerceCardItemBinding(@NonNull OrderEcommerceCardView rootView,
      @NonNull OrderEcommerceCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public OrderEcommerceCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixOrdersViewEcommerceCardItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    OrderEcommerceCardView card = (OrderEcommerceCardView) rootView;

    return new PhoenixOrdersViewEcommerceCardItemBinding((OrderEcommerceCardView) rootView, card);
  }

  @NonNull
  public static PhoenixOrdersViewEcommerceCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_orders_view_ecommerce_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
