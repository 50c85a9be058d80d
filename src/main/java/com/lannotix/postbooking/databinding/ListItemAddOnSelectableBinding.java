/*
 * Holds typed references to the views of a selectable add-on list row. The row has a loading
 * animation, a content group with icon, name, checkbox and discount badge, a price line, and a
 * quantity stepper with plus and minus buttons. inflate builds the row from its layout and passes
 * it to bind. bind looks up each child by id in a fixed order and builds the holder only when
 * every lookup succeeds. The object only keeps references and sets no text or listeners itself.
 */
package com.lannotix.postbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.postbooking.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ListItemAddOnSelectableBinding implements ViewBinding {
  /**
   * This is the row's root, returned by getRoot. bind casts the inflated view to ConstraintLayout,
   * so a layout with a different root type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The add on item shimmer.
   */
  @NonNull
  public final LottieAnimationView addOnItemShimmer;

  /**
   * The content group.
   */
  @NonNull
  public final ConstraintLayout contentGroup;

  /**
   * The decrease button.
   */
  @NonNull
  public final ImageButton decreaseButton;

  /**
   * The discount badge.
   */
  @NonNull
  public final TextView discountBadge;

  /**
   * The increase button.
   */
  @NonNull
  public final ImageButton increaseButton;

  /**
   * The item check box.
   */
  @NonNull
  public final CheckBox itemCheckBox;

  /**
   * The item icon.
   */
  @NonNull
  public final ImageView itemIcon;

  /**
   * The item name.
   */
  @NonNull
  public final TextView itemName;

  /**
   * The original price value.
   */
  @NonNull
  public final AppCompatTextView originalPriceValue;

  /**
   * The price currency.
   */
  @NonNull
  public final AppCompatTextView priceCurrency;

  /**
   * The price prefix.
   */
  @NonNull
  public final AppCompatTextView pricePrefix;

  /**
   * The price value.
   */
  @NonNull
  public final AppCompatTextView priceValue;

  /**
   * The quantity stepper.
   */
  @NonNull
  public final LinearLayout quantityStepper;

  /**
   * The quantity text.
   */
  @NonNull
  public final TextView quantityText;

  /**
   * Takes views that bind has already found and stores them as given, doing no null checks of its
   * own.
   */
  public ListItemAddOnSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addOnItemShimmer, @NonNull ConstraintLayout contentGroup,
      @NonNull ImageButton decreaseButton, @NonNull TextView discountBadge,
      @NonNull ImageButton increaseButton, @NonNull CheckBox itemCheckBox,
      @NonNull ImageView itemIcon, @NonNull TextView itemName,
      @NonNull AppCompatTextView originalPriceValue, @NonNull AppCompatTextView priceCurrency,
      @NonNull AppCompatTextView pricePrefix, @NonNull AppCompatTextView priceValue,
      @NonNull LinearLayout quantityStepper, @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.addOnItemShimmer = addOnItemShimmer;
    this.contentGroup = contentGroup;
    this.decreaseButton = decreaseButton;
    this.discountBadge = discountBadge;
    this.increaseButton = increaseButton;
    this.itemCheckBox = itemCheckBox;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.originalPriceValue = originalPriceValue;
    this.priceCurrency = priceCurrency;
    this.pricePrefix = pricePrefix;
    this.priceValue = priceValue;
    this.quantityStepper = quantityStepper;
    this.quantityText = quantityText;
  }

  /**
   * Meets the ViewBinding contract by returning the same root the row was bound from.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of 'ListItemAddOnSelectableBinding' from the given <code>View</code>
   *
   * @param rootView The view object the layout inflated.
   * @return The newly created binding object.
   */
  @NonNull
  public static ListItemAddOnSelectableBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup returns null, the labeled break jumps past the
    // return with id still set to that view's id.
    int id;
    // Breaking out of this block is the only way to reach the error path below; a full pass ends
    // at the return.
    missingId:
    {
      // Lookups run in this fixed order, so if both the decrease button and the quantity text are
      // missing, the error names the decrease button because it is checked first.
      id = R.id.addOnItemShimmer;
      LottieAnimationView addOnItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (addOnItemShimmer == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      ConstraintLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.decreaseButton;
      ImageButton decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.discountBadge;
      TextView discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.increaseButton;
      ImageButton increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.itemCheckBox;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.originalPriceValue;
      AppCompatTextView originalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceValue == null) {
        break missingId;
      }

      id = R.id.priceCurrency;
      AppCompatTextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      // The Flow helper must exist for the row to bind, but it is not passed to the constructor,
      // so no field exposes it.
      id = R.id.priceFlow;
      Flow priceFlow = ViewBindings.findChildViewById(rootView, id);
      if (priceFlow == null) {
        break missingId;
      }

      id = R.id.pricePrefix;
      AppCompatTextView pricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (pricePrefix == null) {
        break missingId;
      }

      id = R.id.priceValue;
      AppCompatTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.quantityStepper;
      LinearLayout quantityStepper = ViewBindings.findChildViewById(rootView, id);
      if (quantityStepper == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; fourteen of those views are stored
      // here.
      return new ListItemAddOnSelectableBinding((ConstraintLayout) rootView, addOnItemShimmer,
          contentGroup, decreaseButton, discountBadge, increaseButton, itemCheckBox, itemIcon,
          itemName, originalPriceValue, priceCurrency, pricePrefix, priceValue, quantityStepper,
          quantityText);
    }
    // getResourceName returns a package:type/entry name, so a missing item name gives a message
    // ending in id/itemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates `ListItemAddOnSelectableBinding` and optionally adds it to the passed in root
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root element that the layout should be attached to as a value.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root argument.
   * @return The newly created binding object.
   */
  @NonNull
  public static ListItemAddOnSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attachToRoot false so the returned view is the row itself rather than the
    // parent, while root still supplies the layout params.
    View rootView = inflater.inflate(R.layout.list_item_add_on_selectable, root, false);
    // Attaching by hand afterwards keeps bind working on the row; with attachToRoot true, a null
    // root throws a NullPointerException at addView.
    if (attachToRoot) {
      root.addView(rootView);
    }
    // Returns the holder for the row, not for root.
    return bind(rootView);
  }
}
