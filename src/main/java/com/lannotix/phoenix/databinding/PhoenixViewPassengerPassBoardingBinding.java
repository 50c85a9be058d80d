/*
 * Turns the phoenix_view_passenger_pass_boarding layout into an object holding its icon and
 * passenger name views. inflate builds the tree and may add it to a parent, then hands the root to
 * bind. bind looks up each required child and passes the found views to the constructor. A missing
 * child makes bind throw, so no instance ever has a null field.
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

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewPassengerPassBoardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView icon;

  @NonNull
  public final TextView passengerName;

  public PhoenixViewPassengerPassBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView icon, @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.icon = icon;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewPassengerPassBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is added to parent in the next step, so
    // bind gets this layout's own root and not parent.
    View root = inflater.inflate(R.layout.phoenix_view_passenger_pass_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewPassengerPassBoardingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      AvatarView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // icon_arrow must be present for bind to succeed, even though the constructor takes only
      // icon and passengerName.
      id = R.id.icon_arrow;
      AvatarView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // The cast means the layout's root must be a ConstraintLayout; any other type fails with a
      // ClassCastException.
      return new PhoenixViewPassengerPassBoardingBinding((ConstraintLayout) rootView, icon,
          passengerName);
    }
    // Runs only after a break. At that point id holds the first child not found, for example
    // icon_arrow when icon exists but icon_arrow does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
