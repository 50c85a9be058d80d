/*
 * Wraps the subscription card layout so callers get typed references to its child views and its
 * ConstraintLayout root. inflate builds the view tree from R.layout.phoenix_view_subscription and
 * passes it to bind. bind looks up each child by ID in a fixed order and builds the binding only
 * if every lookup succeeds. Otherwise it throws an exception naming the first ID it could not
 * find.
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
import com.google.android.material.card.MaterialCardView;

public final class PhoenixViewSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView actionArrow;

  @NonNull
  public final AvatarView icon;

  @NonNull
  public final TextView subscriptionActionTitle;

  @NonNull
  public final ConstraintLayout subscriptionBg;

  @NonNull
  public final TextView subscriptionDescription;

  @NonNull
  public final MaterialCardView subscriptionParent;

  @NonNull
  public final TextView subscriptionTitle;

  public PhoenixViewSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView actionArrow, @NonNull AvatarView icon,
      @NonNull TextView subscriptionActionTitle, @NonNull ConstraintLayout subscriptionBg,
      @NonNull TextView subscriptionDescription, @NonNull MaterialCardView subscriptionParent,
      @NonNull TextView subscriptionTitle) {
    this.rootView = rootView;
    this.actionArrow = actionArrow;
    this.icon = icon;
    this.subscriptionActionTitle = subscriptionActionTitle;
    this.subscriptionBg = subscriptionBg;
    this.subscriptionDescription = subscriptionDescription;
    this.subscriptionParent = subscriptionParent;
    this.subscriptionTitle = subscriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // parent's type without adding the view yet. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.phoenix_view_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewSubscriptionBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so after a break it still names the view whose lookup failed.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so leaving the block by
    // falling through means some required view is missing.
    missingId: {
      id = R.id.action_arrow;
      AvatarView actionArrow = ViewBindings.findChildViewById(rootView, id);
      if (actionArrow == null) {
        break missingId;
      }

      id = R.id.icon;
      AvatarView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subscription_action_title;
      TextView subscriptionActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionActionTitle == null) {
        break missingId;
      }

      id = R.id.subscription_bg;
      ConstraintLayout subscriptionBg = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBg == null) {
        break missingId;
      }

      id = R.id.subscription_description;
      TextView subscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescription == null) {
        break missingId;
      }

      id = R.id.subscription_parent;
      MaterialCardView subscriptionParent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionParent == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast requires the layout's top
      // element to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new PhoenixViewSubscriptionBinding((ConstraintLayout) rootView, actionArrow, icon,
          subscriptionActionTitle, subscriptionBg, subscriptionDescription, subscriptionParent,
          subscriptionTitle);
    }
    // Turns the numeric ID into its resource name so the message names the layout element, such as
    // subscription_title, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
