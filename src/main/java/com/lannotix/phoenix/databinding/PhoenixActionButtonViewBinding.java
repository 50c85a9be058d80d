/*
 * Binds the views of the action button layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the layout unattached, optionally adds it to the parent, then
 * bind looks up each required child by ID in a fixed order and constructs the binding only if all
 * are found. The first missing ID stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.TilesView;

public final class PhoenixActionButtonViewBinding implements ViewBinding {
   @NonNull
   public final CardView rootView;
   @NonNull
   public final AvatarView actionButtonIcon;
   @NonNull
   public final TilesView actionWidgetTiles;
   @NonNull
   public final TextView animatedCurrency;
   @NonNull
   public final ViewFlipper animatedCurrencyView;
   @NonNull
   public final AvatarView arrowIcon;
   /**
    * Refers to the same CardView as rootView, since bind passes the root for both.
    */
   @NonNull
   public final CardView mainCard;
   @NonNull
   public final AvatarView bottomCornerImage;
   @NonNull
   public final TextView currency;
   @NonNull
   public final TextView description;
   @NonNull
   public final TextView discount;
   @NonNull
   public final ProgressBar loader;
   @NonNull
   public final TextView title;

   public PhoenixActionButtonViewBinding(@NonNull CardView rootView, @NonNull AvatarView actionButtonIcon, @NonNull TilesView actionWidgetTiles, @NonNull TextView animatedCurrency, @NonNull ViewFlipper animatedCurrencyView, @NonNull AvatarView arrowIcon, @NonNull CardView cardView, @NonNull AvatarView bottomCornerImage, @NonNull TextView currency, @NonNull TextView description, @NonNull TextView discount, @NonNull ProgressBar loader, @NonNull TextView title) {
      this.rootView = rootView;
      this.actionButtonIcon = actionButtonIcon;
      this.actionWidgetTiles = actionWidgetTiles;
      this.animatedCurrency = animatedCurrency;
      this.animatedCurrencyView = animatedCurrencyView;
      this.arrowIcon = arrowIcon;
      this.mainCard = cardView;
      this.bottomCornerImage = bottomCornerImage;
      this.currency = currency;
      this.description = description;
      this.discount = discount;
      this.loader = loader;
      this.title = title;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }

   /**
    * Lookups use ViewBindings.findChildViewById, which searches the descendants of rootView by ID.
    */
   @NonNull
   public static PhoenixActionButtonViewBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup so that, when a check fails, it still holds the ID of
      // the view that was missing.
      int id = R.id.action_button_icon;
      AvatarView actionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonIcon != null) {
         id = R.id.action_widget_tiles;
         TilesView actionWidgetTiles = ViewBindings.findChildViewById(rootView, id);
         if (actionWidgetTiles != null) {
            id = R.id.animated_currency;
            TextView animatedCurrency = ViewBindings.findChildViewById(rootView, id);
            if (animatedCurrency != null) {
               id = R.id.animatedCurrencyView;
               ViewFlipper animatedCurrencyView = ViewBindings.findChildViewById(rootView, id);
               if (animatedCurrencyView != null) {
                  id = R.id.arrow_icon;
                  AvatarView arrowIcon = ViewBindings.findChildViewById(rootView, id);
                  if (arrowIcon != null) {
                     // The root itself is cast to CardView rather than looked up; a root of
                     // another type throws ClassCastException here, after five children have
                     // already been found.
                     CardView cardView = (CardView) rootView;
                     id = R.id.bottom_corner_image;
                     AvatarView bottomCornerImage = ViewBindings.findChildViewById(rootView, id);
                     if (bottomCornerImage != null) {
                        id = R.id.currency;
                        TextView currency = ViewBindings.findChildViewById(rootView, id);
                        if (currency != null) {
                           id = R.id.description;
                           TextView description = ViewBindings.findChildViewById(rootView, id);
                           if (description != null) {
                              id = R.id.discount;
                              TextView discount = ViewBindings.findChildViewById(rootView, id);
                              if (discount != null) {
                                 id = R.id.guideline1;
                                 // guideline1 is checked for presence only; it is not kept in the
                                 // binding, yet its absence still fails bind.
                                 Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
                                 if (guideline1 != null) {
                                    id = R.id.loader;
                                    ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                                    if (loader != null) {
                                       id = R.id.title;
                                       TextView title = ViewBindings.findChildViewById(rootView, id);
                                       if (title != null) {
                                          id = R.id.view1;
                                          // view1 is likewise required but not stored.
                                          ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
                                          if (view1 != null) {
                                             // Reached only when all thirteen child lookups
                                             // succeed.
                                             return new PhoenixActionButtonViewBinding(cardView, actionButtonIcon, actionWidgetTiles, animatedCurrency, animatedCurrencyView, arrowIcon, cardView, bottomCornerImage, currency, description, discount, loader, title);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a lookup returned null; id still holds that lookup's ID, so a missing
      // description is reported under R.id.description rather than under any earlier ID.
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static PhoenixActionButtonViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false lets parent supply the layout parameters while the add
      // stays under this method's control.
      View root = inflater.inflate(R.layout.phoenix_action_button_view, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true, or addView throws a
         // NullPointerException.
         parent.addView(root);
      }

      // bind runs after any attach, so a layout missing a required view is already in parent when
      // the exception is thrown.
      return bind(root);
   }
}
