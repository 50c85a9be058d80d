/*
 * Holds typed references to the views of the phoenix_product_view layout under a ConstraintLayout
 * root. inflate creates the layout unattached, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each required id one at a time below the root, stops at the first one
 * that is absent, and throws a NullPointerException with that id's resource name. The constructor
 * runs only after every lookup has succeeded, so a returned binding never holds a null view field.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.FavouriteView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.LabelsView;

/**
 * Nineteen view fields plus rootView; each is final and set once in the constructor, so a binding
 * keeps pointing at the same views for its whole life.
 */
public final class PhoenixProductViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * alert, like most text fields here, is typed as the phoenix TextView component rather than the
   * platform class, so a layout element of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView alert;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FavouriteView favView;

  @NonNull
  public final AvatarView icon;

  /**
   * iconOverlay is the one text field typed as AppCompatTextView instead of the phoenix TextView.
   */
  @NonNull
  public final AppCompatTextView iconOverlay;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LabelView labelRating;

  @NonNull
  public final TextView labelRatingText;

  /**
   * A ConstraintLayout Flow helper rather than a container; it arranges the views it references
   * inside rootView.
   */
  @NonNull
  public final Flow labelRatingView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView rating;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space reviewSpace;

  @NonNull
  public final AvatarView share;

  @NonNull
  public final AvatarView star;

  @NonNull
  public final TextView textOverlay;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any element with id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * The parameters are positional and must match the call in bind; many neighbours share a type,
   * so swapping two of them would still compile.
   */
  public PhoenixProductViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alert,
      @NonNull TextView description, @NonNull TextView distance, @NonNull FavouriteView favView,
      @NonNull AvatarView icon, @NonNull AppCompatTextView iconOverlay,
      @NonNull LabelsView labels, @NonNull LabelView labelRating, @NonNull TextView labelRatingText,
      @NonNull Flow labelRatingView, @NonNull TextView location, @NonNull TextView rating,
      @NonNull Space reviewSpace, @NonNull AvatarView share, @NonNull AvatarView star,
      @NonNull TextView textOverlay, @NonNull TextView time, @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.alert = alert;
    this.description = description;
    this.distance = distance;
    this.favView = favView;
    this.icon = icon;
    this.iconOverlay = iconOverlay;
    this.labels = labels;
    this.labelRating = labelRating;
    this.labelRatingText = labelRatingText;
    this.labelRatingView = labelRatingView;
    this.location = location;
    this.rating = rating;
    this.reviewSpace = reviewSpace;
    this.share = share;
    this.star = star;
    this.textOverlay = textOverlay;
    this.time = time;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixProductViewBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, which is the id the error message
    // after the block reports.
    int id;
    missingId: {
      // Lookups run in this fixed order; if several views are missing, only the first one in this
      // order is named.
      id = com.lannotix.phoenix.R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.fav_view;
      FavouriteView favView = ViewBindings.findChildViewById(rootView, id);
      if (favView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.icon;
      AvatarView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.icon_overlay;
      AppCompatTextView iconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (iconOverlay == null) {
        break missingId;
      }

      // The labels field is found under com.lannotix.phoenix.R.id.label, so a rename of either one must keep the two
      // paired.
      id = com.lannotix.phoenix.R.id.label;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.label_rating;
      LabelView labelRating = ViewBindings.findChildViewById(rootView, id);
      if (labelRating == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.label_rating_text;
      TextView labelRatingText = ViewBindings.findChildViewById(rootView, id);
      if (labelRatingText == null) {
        break missingId;
      }

      // label_rating_view resolves to the Flow helper, separate from the label_rating LabelView
      // looked up above.
      id = com.lannotix.phoenix.R.id.label_rating_view;
      Flow labelRatingView = ViewBindings.findChildViewById(rootView, id);
      if (labelRatingView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.review_space;
      Space reviewSpace = ViewBindings.findChildViewById(rootView, id);
      if (reviewSpace == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.share;
      AvatarView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.star;
      AvatarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.text_overlay;
      TextView textOverlay = ViewBindings.findChildViewById(rootView, id);
      if (textOverlay == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.view;
      // This is the last lookup; reaching the constructor means none of the ids was missing.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the layout is not a ConstraintLayout.
      return new PhoenixProductViewBinding((ConstraintLayout) rootView, alert, description,
          distance, favView, icon, iconOverlay, labels, labelRating, labelRatingText,
          labelRatingView, location, rating, reviewSpace, share, star, textOverlay, time, title,
          view);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below, while still letting parent
    // supply layout parameters.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_product_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
