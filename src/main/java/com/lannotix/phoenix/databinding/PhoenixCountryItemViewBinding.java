/*
 * Wraps a list-item layout whose FrameLayout root holds one country view. inflate creates the tree
 * from the item layout resource and passes it to bind, which requires the country view and reports
 * its resource name in a NullPointerException if it is absent.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.widgets.CountryView;

public final class PhoenixCountryItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CountryView countryView;

  public PhoenixCountryItemViewBinding(@NonNull FrameLayout rootLayout,
      @NonNull CountryView countryView) {
    this.rootLayout = rootLayout;
    this.countryView = countryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhoenixCountryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with parent for its layout params, without attaching. Attaching happens
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.phoenix_country_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixCountryItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If this lookup returns null, the break skips construction, and id still holds country_view
      // for the message.
      id = R.id.country_view;
      CountryView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      // A FrameLayout root is required; any other root type throws ClassCastException.
      return new PhoenixCountryItemViewBinding((FrameLayout) rootView, countryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
