/*
 * Binds the membership card layout, exposing fourteen child views plus the root ConstraintLayout
 * as typed fields. inflate builds the tree detached, attaches it on request and delegates to bind.
 * bind checks each required id in a fixed order and stops at the first absent one, reporting it in
 * a NullPointerException. Several fields are named differently from the ids and constructor
 * parameters that feed them, so a field's source view is traced through the constructor's
 * assignments.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.TilesView;

public final class PhoenixViewMembershipCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id action_widget_tiles.
   */
  @NonNull
  public final TilesView actionTiles;

  @NonNull
  public final TextView cardAction;

  @NonNull
  public final AvatarView cardIcon;

  /**
   * Holds the view found under card_points.
   */
  @NonNull
  public final TextView pointsValue;

  /**
   * Holds the view found under card_points_txt.
   */
  @NonNull
  public final TextView pointsStaticTitle;

  @NonNull
  public final TextView cardTitle;

  /**
   * Holds the view found under card_view; it is typed as a plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View cardActionContainer;

  @NonNull
  public final AvatarView copyIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView header;

  /**
   * A ConstraintLayout found by id membership_card under rootView and kept alongside it.
   */
  @NonNull
  public final ConstraintLayout membershipCard;

  @NonNull
  public final AvatarView pointsRedirectionIcon;

  /**
   * Holds the view found under points_view, typed as a plain View.
   */
  @NonNull
  public final View pointsContainer;

  @NonNull
  public final TextView rewardId;

  /**
   * Many parameters share a type: six TextViews, three AvatarViews and three plain Views. Passing
   * two of the same type in swapped order compiles and binds each field to the other view.
   */
  public PhoenixViewMembershipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TilesView actionWidgetTiles, @NonNull TextView cardAction,
      @NonNull AvatarView cardIcon, @NonNull TextView cardPoints, @NonNull TextView cardPointsTxt,
      @NonNull TextView cardTitle, @NonNull View cardView, @NonNull AvatarView copyIcon,
      @NonNull View dividerView, @NonNull TextView header,
      @NonNull ConstraintLayout membershipCard, @NonNull AvatarView pointsRedirectionIcon,
      @NonNull View pointsView, @NonNull TextView rewardId) {
    this.rootView = rootView;
    this.actionTiles = actionWidgetTiles;
    this.cardAction = cardAction;
    this.cardIcon = cardIcon;
    this.pointsValue = cardPoints;
    this.pointsStaticTitle = cardPointsTxt;
    this.cardTitle = cardTitle;
    this.cardActionContainer = cardView;
    this.copyIcon = copyIcon;
    this.dividerView = dividerView;
    this.header = header;
    this.membershipCard = membershipCard;
    this.pointsRedirectionIcon = pointsRedirectionIcon;
    this.pointsContainer = pointsView;
    this.rewardId = rewardId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.phoenix_view_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewMembershipCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so the first null result breaks out with id naming
    // that view; for example, a missing card_title leaves id at R.id.card_title.
    missingId: {
      id = R.id.action_widget_tiles;
      TilesView actionWidgetTiles = ViewBindings.findChildViewById(rootView, id);
      if (actionWidgetTiles == null) {
        break missingId;
      }

      id = R.id.baseCard;
      CardView baseCard = ViewBindings.findChildViewById(rootView, id);
      if (baseCard == null) {
        break missingId;
      }

      id = R.id.card_action;
      TextView cardAction = ViewBindings.findChildViewById(rootView, id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.card_icon;
      AvatarView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_points;
      TextView cardPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardPoints == null) {
        break missingId;
      }

      id = R.id.card_points_txt;
      TextView cardPointsTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardPointsTxt == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_view;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      AvatarView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.membership_card;
      ConstraintLayout membershipCard = ViewBindings.findChildViewById(rootView, id);
      if (membershipCard == null) {
        break missingId;
      }

      id = R.id.points_redirection_icon;
      AvatarView pointsRedirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsRedirectionIcon == null) {
        break missingId;
      }

      id = R.id.points_view;
      View pointsView = ViewBindings.findChildViewById(rootView, id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.reward_id;
      TextView rewardId = ViewBindings.findChildViewById(rootView, id);
      if (rewardId == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, and the root is cast to
      // ConstraintLayout without a check.
      return new PhoenixViewMembershipCardBinding((ConstraintLayout) rootView, actionWidgetTiles,
          cardAction, cardIcon, cardPoints, cardPointsTxt, cardTitle, cardView, copyIcon,
          dividerView, header, membershipCard, pointsRedirectionIcon, pointsView, rewardId);
    }
    // Builds a readable package:type/name string from id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
