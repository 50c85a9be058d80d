/*
 * Holds typed references to the views of the country availability page: a root ConstraintLayout
 * with a button, a description and a title text, a logo image and a CountriesView. inflate builds
 * the layout and passes the new root to bind. bind looks up each child by ID in a fixed order and
 * stops at the first one that is absent. The constructor only stores the views that bind found,
 * and callers reach the top-level view through getRoot.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.CountriesView;

public final class PhoenixViewCountryAvailabilityPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final CountriesView rvCountry;

  @NonNull
  public final TextView title;

  public PhoenixViewCountryAvailabilityPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView button, @NonNull TextView description,
      @NonNull AppCompatImageView logo, @NonNull CountriesView rvCountry,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.logo = logo;
    this.rvCountry = rvCountry;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewCountryAvailabilityPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself, because passing true would return the
    // parent instead. The parent still supplies layout parameters, and the caller's attachToParent
    // flag decides separately whether to add the view.
    View root = inflater.inflate(R.layout.phoenix_view_country_availability_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewCountryAvailabilityPageBinding bind(@NonNull View rootView) {
    // id holds the last ID looked up, so after a break out of the labeled block it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rv_country;
      CountriesView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new PhoenixViewCountryAvailabilityPageBinding((ConstraintLayout) rootView, button,
          description, logo, rvCountry, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
