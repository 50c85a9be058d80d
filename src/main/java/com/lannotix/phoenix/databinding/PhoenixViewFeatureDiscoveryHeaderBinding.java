/*
 * Binds the phoenix_view_feature_discovery_header layout into a holder with a redirect TextView, a
 * header TextView and a body TextView, plus the root exposed under two fields. bind checks
 * redirect, whats_new_header and whats_new_text in that order and throws with the resource name of
 * the first id that yields null. inflate inflates the view detached, optionally attaches it, and
 * calls bind.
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
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewFeatureDiscoveryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView redirect;

  /**
   * Same object as rootView: bind casts the root and passes it for both parameters.
   */
  @NonNull
  public final ConstraintLayout discoveryContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView text;

  public PhoenixViewFeatureDiscoveryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView redirect, @NonNull ConstraintLayout discoveryContainer,
      @NonNull TextView header, @NonNull TextView text) {
    this.rootView = rootView;
    this.redirect = redirect;
    this.discoveryContainer = discoveryContainer;
    this.header = header;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewFeatureDiscoveryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_view_feature_discovery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewFeatureDiscoveryHeaderBinding bind(@NonNull View rootView) {
    // Id of the first required child view that could not be found
    int id;
    // The header and text fields come from the whats_new_ ids. For example, a missing
    // whats_new_text ends in an exception whose message ends with id/whats_new_text.
    missingId: {
      TextView redirect = ViewBindings.findChildViewById(rootView, R.id.redirect);
      if (redirect == null) {
        id = R.id.redirect;
        break missingId;
      }

      // The cast runs after the redirect lookup, so a root of another type raises
      // ClassCastException only once redirect has been found.
      ConstraintLayout discoveryContainer = (ConstraintLayout) rootView;

      TextView header = ViewBindings.findChildViewById(rootView, R.id.whats_new_header);
      if (header == null) {
        id = R.id.whats_new_header;
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, R.id.whats_new_text);
      if (text == null) {
        id = R.id.whats_new_text;
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same reference as discoveryContainer.
      return new PhoenixViewFeatureDiscoveryHeaderBinding((ConstraintLayout) rootView, redirect,
          discoveryContainer, header, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
