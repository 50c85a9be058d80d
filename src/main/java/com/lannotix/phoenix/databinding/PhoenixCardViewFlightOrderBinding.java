/*
 * Wraps the card layout that pairs a Lottie animation with a flight order view. inflate turns the
 * layout resource into views and delegates to bind. bind resolves animationView and then
 * flightView, and builds the holder around the root cast to CardView. If either lookup fails,
 * control leaves the labeled block and the missing child's resource name is reported in a
 * NullPointerException.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.widgets.OrderFlightView;
import com.airbnb.lottie.LottieAnimationView;

public final class PhoenixCardViewFlightOrderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final OrderFlightView flightView;

  public PhoenixCardViewFlightOrderBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull OrderFlightView flightView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.flightView = flightView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixCardViewFlightOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built from it. Adding the view happens just
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.phoenix_card_view_flight_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixCardViewFlightOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, so id names the first missing
    // view, for example animationView when neither exists.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.flight_view;
      OrderFlightView flightView = ViewBindings.findChildViewById(rootView, id);
      if (flightView == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, even after both children
      // were found.
      return new PhoenixCardViewFlightOrderBinding((CardView) rootView, animationView, flightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
