/*
 * Binds the phoenix_galmero_item_carousels layout to a CarouselsView found under id carousels_item
 * below a ConstraintLayout root. inflate builds the layout and defers to bind, which either
 * returns the filled binding or throws an exception naming the missing id.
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

import com.lannotix.phoenix.widgets.CarouselsView;

public final class PhoenixGalmeroItemCarouselsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CarouselsView carouselsItem;

  public PhoenixGalmeroItemCarouselsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselsView carouselsItem) {
    this.rootView = rootView;
    this.carouselsItem = carouselsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixGalmeroItemCarouselsBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves this block with id still set to carousels_item, and the
    // exception reports that resource name.
    missingId: {
      id = com.lannotix.phoenix.R.id.carousels_item;
      CarouselsView carouselsItem = ViewBindings.findChildViewById(rootView, id);
      if (carouselsItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of any other type.
      return new PhoenixGalmeroItemCarouselsBinding((ConstraintLayout) rootView, carouselsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixGalmeroItemCarouselsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout parameters; attaching is done in
    // the next step.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_galmero_item_carousels, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
