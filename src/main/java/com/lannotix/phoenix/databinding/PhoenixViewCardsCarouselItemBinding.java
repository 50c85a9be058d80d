/*
 * Holds the root and the single product card view of one carousel item layout. inflate builds the
 * layout and passes the root to bind. bind returns the holder only if the product_card child
 * exists, and otherwise throws with that id's resource name.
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

import com.lannotix.phoenix.widgets.ProductCardView;

public final class PhoenixViewCardsCarouselItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProductCardView productCard;

    public PhoenixViewCardsCarouselItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProductCardView productCard) {
        this.rootView = rootView;
        this.productCard = productCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixViewCardsCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent only on request. A null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_cards_carousel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewCardsCarouselItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required id, so any failure message names product_card.
            id = com.lannotix.phoenix.R.id.product_card;
            ProductCardView productCard = ViewBindings.findChildViewById(rootView, id);
            if (productCard == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // the lookup has succeeded.
            return new PhoenixViewCardsCarouselItemBinding((ConstraintLayout) rootView, productCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
