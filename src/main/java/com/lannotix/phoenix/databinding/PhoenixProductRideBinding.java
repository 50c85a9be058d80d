/*
 * Binds the phoenix_product_ride layout, exposing its ConstraintLayout root and the
 * ProductRideCardView under id product_ride. inflate creates the layout and relies on bind, which
 * either returns a binding with both fields set or throws a NullPointerException naming the id it
 * could not find.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.widgets.ProductRideCardView;

public final class PhoenixProductRideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProductRideCardView productRide;

  public PhoenixProductRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductRideCardView productRide) {
    this.rootView = rootView;
    this.productRide = productRide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixProductRideBinding bind(@NonNull View rootView) {
    int id;
    // The break below exits this block with id left at product_ride, so the error message after it
    // can name the view.
    missingId: {
      id = com.lannotix.phoenix.R.id.product_ride;
      ProductRideCardView productRide = ViewBindings.findChildViewById(rootView, id);
      if (productRide == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new PhoenixProductRideBinding((ConstraintLayout) rootView, productRide);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixProductRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_product_ride, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
