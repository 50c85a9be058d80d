/*
 * Holds typed references to the views of the cards-carousel layout: two text views, a RecyclerView
 * and the root. inflate builds the layout and calls bind. bind casts the root, then finds the
 * three children by id in order. It returns the holder only when all three children are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewCardsCarouselBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same ConstraintLayout as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout cardCarouselLayout;

    @NonNull
    public final TextView cardSubTitle;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final RecyclerView productCards;

    /**
     * The containerView parameter is stored as cardCarouselLayout.
     */
    public PhoenixViewCardsCarouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerView, @NonNull TextView cardSubTitle,
            @NonNull TextView cardTitle, @NonNull RecyclerView productCards) {
        this.rootView = rootView;
        this.cardCarouselLayout = containerView;
        this.cardSubTitle = cardSubTitle;
        this.cardTitle = cardTitle;
        this.productCards = productCards;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixViewCardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; if attachToParent is true, parent must
        // be non-null for the addView below.
        View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_cards_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewCardsCarouselBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when all children exist.
            ConstraintLayout containerView = (ConstraintLayout) rootView;

            // The check order is sub-title, title, product cards. If both card_sub_title and
            // card_title are missing, the error names card_sub_title.
            id = com.lannotix.phoenix.R.id.card_sub_title;
            TextView cardSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardSubTitle == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.product_cards;
            RecyclerView productCards = ViewBindings.findChildViewById(rootView, id);
            if (productCards == null) {
                break missingId;
            }

            return new PhoenixViewCardsCarouselBinding((ConstraintLayout) rootView, containerView,
                    cardSubTitle, cardTitle, productCards);
        }
        // getResourceName turns the failed int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
