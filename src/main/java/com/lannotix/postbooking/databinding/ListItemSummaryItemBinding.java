package com.lannotix.postbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.postbooking.R;

/**
 * Holds the name, price and currency texts of list_item_summary_item. The price layout around them
 * must exist but is not exposed.
 */
public final class ListItemSummaryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The item currency.
   */
  @NonNull
  public final TextView itemCurrency;

  /**
   * The item name.
   */
  @NonNull
  public final TextView itemName;

  /**
   * The item price.
   */
  @NonNull
  public final TextView itemPrice;

  public ListItemSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCurrency, @NonNull TextView itemName, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemCurrency = itemCurrency;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of 'ListItemSummaryItemBinding' from the given <code>View</code>
   *
   * @param rootView The view object the layout inflated.
   * @return The newly created binding object.
   */
  @NonNull
  public static ListItemSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.itemCurrency;
      TextView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // itemPriceLayout is required for binding to succeed but is not passed to the constructor. A
      // layout without it fails here, after the three texts are found.
      id = R.id.itemPriceLayout;
      LinearLayout itemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceLayout == null) {
        break missingId;
      }

      return new ListItemSummaryItemBinding((ConstraintLayout) rootView, itemCurrency, itemName,
          itemPrice);
    }
    // The message names the first missing id. For example, a layout lacking both itemPrice and
    // itemPriceLayout reports itemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates `ListItemSummaryItemBinding` and optionally adds it to the passed in root
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root element that the layout should be attached to as a value.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root argument.
   * @return The newly created binding object.
   */
  @NonNull
  public static ListItemSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root without attaching gives the row layout params from root. Attaching afterwards,
    // when asked, requires a non-null root.
    View rootView = inflater.inflate(R.layout.list_item_summary_item, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
