/*
 * Binds the flight tab layout and gives typed access to its arrival code, departure code and icon
 * inside a ConstraintLayout root. inflate builds the tree from R.layout.phoenix_view_tab_flight
 * and hands it to bind. bind resolves the children one at a time and stops at the first ID it
 * cannot find.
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

public final class PhoenixViewTabFlightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalCode;

  @NonNull
  public final TextView departureCode;

  @NonNull
  public final AvatarView icon;

  /**
   * The parameters come as icon, arrivalCode, departureCode, which is not the order bind looks
   * them up in. arrivalCode and departureCode share a type, so passing them in swapped order would
   * still compile and would show each code in the other's view.
   */
  public PhoenixViewTabFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView icon, @NonNull TextView arrivalCode, @NonNull TextView departureCode) {
    this.rootView = rootView;
    this.arrivalCode = arrivalCode;
    this.departureCode = departureCode;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewTabFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params correct. Attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_view_tab_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewTabFlightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves this block early, and id keeps the value of the view
    // that was not found.
    missingId: {
      id = R.id.arrival_code;
      TextView arrivalCode = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCode == null) {
        break missingId;
      }

      id = R.id.departure_code;
      TextView departureCode = ViewBindings.findChildViewById(rootView, id);
      if (departureCode == null) {
        break missingId;
      }

      id = R.id.icon;
      AvatarView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Arguments follow the constructor's icon-first order, not the order of the lookups above.
      return new PhoenixViewTabFlightBinding((ConstraintLayout) rootView, icon, arrivalCode,
          departureCode);
    }
    // The resource name of the unmatched ID, for example departure_code, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
