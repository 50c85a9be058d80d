/*
 * Binds the phoenix_galmero_item_cardscarousel layout. inflate creates the view tree and passes
 * its root to bind, which looks up the CardsCarouselView under id carousels_item and wraps it
 * together with the ConstraintLayout root. A missing view makes bind throw instead of returning a
 * partly filled binding.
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

import com.lannotix.phoenix.widgets.CardsCarouselView;

public final class PhoenixGalmeroItemCardscarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardsCarouselView carouselsItem;

  public PhoenixGalmeroItemCardscarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardsCarouselView carouselsItem) {
    this.rootView = rootView;
    this.carouselsItem = carouselsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixGalmeroItemCardscarouselBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = com.lannotix.phoenix.R.id.carousels_item;
      CardsCarouselView carouselsItem = ViewBindings.findChildViewById(rootView, id);
      if (carouselsItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PhoenixGalmeroItemCardscarouselBinding((ConstraintLayout) rootView,
          carouselsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixGalmeroItemCardscarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_galmero_item_cardscarousel, parent, false);
    if (attachToParent) {
      // The view is inflated unattached and added here, so a true attachToParent with a null
      // parent fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
