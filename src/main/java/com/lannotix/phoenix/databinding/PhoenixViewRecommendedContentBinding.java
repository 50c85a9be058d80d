/*
 * Gives typed references to the recommended content section: a title, a subtitle and a product
 * cards view inside a ConstraintLayout root. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind looks up the three children one
 * after another and returns a binding only if all are present; otherwise it throws with the
 * resource name of the first missing ID.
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
import com.lannotix.phoenix.widgets.ProductCardsView;

public final class PhoenixViewRecommendedContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProductCardsView productCards;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public PhoenixViewRecommendedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductCardsView productCards, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.productCards = productCards;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewRecommendedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the section's own root rather than the parent, which bind needs as the
    // view to search and cast.
    View root = inflater.inflate(R.layout.phoenix_view_recommended_content, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewRecommendedContentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break it identifies the view that was not
    // found.
    int id;
    // Breaking from this block skips the return and falls through to the throw; all three lookups
    // must succeed to build the binding.
    missingId: {
      id = R.id.product_cards;
      ProductCardsView productCards = ViewBindings.findChildViewById(rootView, id);
      if (productCards == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // A layout lacking the title fails here even when product_cards and sub_title were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose top element is another type
      // fails with a ClassCastException instead of the missing-view error.
      return new PhoenixViewRecommendedContentBinding((ConstraintLayout) rootView, productCards,
          subTitle, title);
    }
    // getResourceName gives the full resource name of the missing ID so the exception message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
