/*
 * Wraps the card layout that shows a Lottie animation beside an order view. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind finds both required
 * children, casts the root to CardView and returns one object that holds all three views. If a
 * child is missing, bind throws a NullPointerException that names that child's resource.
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
import com.lannotix.phoenix.widgets.OrderEcommerceView;
import com.airbnb.lottie.LottieAnimationView;

public final class PhoenixCardViewEcommerceOrderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final OrderEcommerceView ecommView;

  public PhoenixCardViewEcommerceOrderBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull OrderEcommerceView ecommView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ecommView = ecommView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixCardViewEcommerceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater make layout params from
    // parent, and attaching stays under attachToParent's control. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.phoenix_card_view_ecommerce_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixCardViewEcommerceOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path below. animationView is looked up
    // first, so if both children are missing the message names animationView.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ecomm_view;
      OrderEcommerceView ecommView = ViewBindings.findChildViewById(rootView, id);
      if (ecommView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new PhoenixCardViewEcommerceOrderBinding((CardView) rootView, animationView,
          ecommView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
