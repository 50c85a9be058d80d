/*
 * Binds the phoenix_subscription_view layout to the SubscriptionView found under id
 * subscription_view below its ConstraintLayout root. inflate inflates the layout, adds it to the
 * parent only on request, and returns the result of bind. A layout without that child makes bind
 * throw a NullPointerException naming the id instead of returning a binding.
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

import com.lannotix.phoenix.widgets.SubscriptionView;

public final class PhoenixSubscriptionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SubscriptionView subscriptionView;

  public PhoenixSubscriptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscriptionView subscriptionView) {
    this.rootView = rootView;
    this.subscriptionView = subscriptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixSubscriptionViewBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, break jumps past the return to the throw, and id names the view
    // that could not be found.
    missingId: {
      id = com.lannotix.phoenix.R.id.subscription_view;
      SubscriptionView subscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new PhoenixSubscriptionViewBinding((ConstraintLayout) rootView, subscriptionView);
    }
    // getResourceName yields the id's package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_subscription_view, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
