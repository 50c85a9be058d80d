package com.lannotix.postbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.postbooking.R;

/**
 * Holds the passenger name, subtotal and subtotal currency texts of list_item_summary_header.
 */
public final class ListItemSummaryHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The passenger name text.
   */
  @NonNull
  public final TextView passengerNameText;

  /**
   * The passenger subtotal.
   */
  @NonNull
  public final TextView passengerSubtotal;

  /**
   * The passenger subtotal currency.
   */
  @NonNull
  public final TextView passengerSubtotalCurrency;

  public ListItemSummaryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView passengerNameText, @NonNull TextView passengerSubtotal,
      @NonNull TextView passengerSubtotalCurrency) {
    this.rootView = rootView;
    this.passengerNameText = passengerNameText;
    this.passengerSubtotal = passengerSubtotal;
    this.passengerSubtotalCurrency = passengerSubtotalCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of 'ListItemSummaryHeaderBinding' from the given
   * <code>View</code>
   *
   * @param rootView The view object the layout inflated.
   * @return The newly created binding object.
   */
  @NonNull
  public static ListItemSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first missing view, with id left pointing at it for the
    // exception.
    missingId:
    {
      // The field is passengerNameText but the view id is passengerName. Renaming that id in the
      // layout breaks binding even though the field name stays the same.
      id = R.id.passengerName;
      TextView passengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameText == null) {
        break missingId;
      }

      id = R.id.passengerSubtotal;
      TextView passengerSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (passengerSubtotal == null) {
        break missingId;
      }

      id = R.id.passengerSubtotalCurrency;
      TextView passengerSubtotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (passengerSubtotalCurrency == null) {
        break missingId;
      }

      return new ListItemSummaryHeaderBinding((RelativeLayout) rootView, passengerNameText,
          passengerSubtotal, passengerSubtotalCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates `ListItemSummaryHeaderBinding` and optionally adds it to the passed in root
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root element that the layout should be attached to as a value.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root argument.
   * @return The newly created binding object.
   */
  @NonNull
  public static ListItemSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with root and false attaches nothing but uses root for layout params. addView then
    // attaches when asked, which needs root to be non-null.
    View rootView = inflater.inflate(R.layout.list_item_summary_header, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
