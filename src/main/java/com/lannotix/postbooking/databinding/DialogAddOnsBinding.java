/*
 * Binds the add-ons dialog layout to typed view fields. inflate builds the view tree from
 * R.layout.dialog_add_ons and hands its root to bind. bind then finds each required child by id
 * and stores eight views, the root included, in final fields. A missing child stops binding with a
 * NullPointerException naming its resource, so the ids in the layout and the lookups in this class
 * must stay in step.
 */
package com.lannotix.postbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.postbooking.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAddOnsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts whatever root it is given to LinearLayout,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addOnsRecyclerView;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout conflictBanner;

  @NonNull
  public final TextView conflictBannerText;

  @NonNull
  public final TextView flightDetails;

  @NonNull
  public final TextView flightRoute;

  public DialogAddOnsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addOnsRecyclerView, @NonNull MaterialButton addToCartButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout conflictBanner,
      @NonNull TextView conflictBannerText, @NonNull TextView flightDetails,
      @NonNull TextView flightRoute) {
    this.rootView = rootView;
    this.addOnsRecyclerView = addOnsRecyclerView;
    this.addToCartButton = addToCartButton;
    this.closeButton = closeButton;
    this.conflictBanner = conflictBanner;
    this.conflictBannerText = conflictBannerText;
    this.flightDetails = flightDetails;
    this.flightRoute = flightRoute;
  }

  /**
   * Returns the same root that bind received, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOnsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the root by hand, so parent is used
    // only for layout params; when attachToParent is true, parent must be non-null for addView to
    // work.
    View root = inflater.inflate(R.layout.dialog_add_ons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddOnsBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the error below with the id of the first missing view.
    int id;
    // Nine child ids are required before any field is set; a layout variant lacking any one of
    // them cannot be bound.
    missingId: {
      id = R.id.addOnsRecyclerView;
      RecyclerView addOnsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addOnsRecyclerView == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      MaterialButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.airlineLogo;
      ImageView airlineLogo = ViewBindings.findChildViewById(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.conflictBanner;
      LinearLayout conflictBanner = ViewBindings.findChildViewById(rootView, id);
      if (conflictBanner == null) {
        break missingId;
      }

      id = R.id.conflictBannerText;
      TextView conflictBannerText = ViewBindings.findChildViewById(rootView, id);
      if (conflictBannerText == null) {
        break missingId;
      }

      id = R.id.flightDetails;
      TextView flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.flightHeader;
      LinearLayout flightHeader = ViewBindings.findChildViewById(rootView, id);
      if (flightHeader == null) {
        break missingId;
      }

      id = R.id.flightRoute;
      TextView flightRoute = ViewBindings.findChildViewById(rootView, id);
      if (flightRoute == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast assumes the root is a LinearLayout.
      return new DialogAddOnsBinding((LinearLayout) rootView, addOnsRecyclerView, addToCartButton,
          closeButton, conflictBanner, conflictBannerText, flightDetails, flightRoute);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing closeButton gives a name ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
