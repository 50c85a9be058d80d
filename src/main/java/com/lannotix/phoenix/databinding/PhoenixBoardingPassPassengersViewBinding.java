/*
 * Binds the boarding pass passengers layout, a FrameLayout root holding one required child with
 * the component ID. inflate creates the layout unattached, adds it to parent on request and passes
 * it to bind, which throws a NullPointerException naming that ID when the child is absent.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.widgets.BoardingPassPassengerView;

public final class PhoenixBoardingPassPassengersViewBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final BoardingPassPassengerView passengerView;

   public PhoenixBoardingPassPassengersViewBinding(@NonNull FrameLayout rootView, @NonNull BoardingPassPassengerView passengerView) {
      this.rootView = rootView;
      this.passengerView = passengerView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PhoenixBoardingPassPassengersViewBinding bind(@NonNull View rootView) {
      int id = R.id.component;
      BoardingPassPassengerView passengerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerView != null) {
         // A root that is not a FrameLayout throws ClassCastException here, after the child has
         // been found.
         return new PhoenixBoardingPassPassengersViewBinding((FrameLayout) rootView, passengerView);
      } else {
         final String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static PhoenixBoardingPassPassengersViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.phoenix_boarding_pass_passengers_view, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true.
         parent.addView(root);
      }

      // bind runs after the add, so a failed bind leaves the view in parent.
      return bind(root);
   }
}
