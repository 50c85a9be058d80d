/*
 * Holds typed references to the views of the phoenix_view_order_ecommerce_card layout. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id and either
 * returns a binding holding them or throws a NullPointerException naming the first id it could not
 * find. The view passed to bind must itself be a ConstraintLayout.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewOrderEcommerceCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ChipsView actionChips;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView date;

    @NonNull
    public final CardView mainContent;

    @NonNull
    public final ImageButton moreMenu;

    @NonNull
    public final LabelView status;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView text2;

    /**
     * Stores the views as given with no null checks; bind only calls it after every lookup has
     * returned a view.
     */
    public PhoenixViewOrderEcommerceCardBinding(@NonNull ConstraintLayout root,
            @NonNull ChipsView actionChips, @NonNull AvatarView avatar, @NonNull TextView date,
            @NonNull CardView mainContent, @NonNull ImageButton moreMenu,
            @NonNull LabelView status, @NonNull TextView text, @NonNull TextView text2) {
        this.root = root;
        this.actionChips = actionChips;
        this.avatar = avatar;
        this.date = date;
        this.mainContent = mainContent;
        this.moreMenu = moreMenu;
        this.status = status;
        this.text = text;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoenixViewOrderEcommerceCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, then
        // adds the view explicitly; passing true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.phoenix_view_order_ecommerce_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewOrderEcommerceCardBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id of the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.action_chips;
            // ViewBindings.findChildViewById searches the children of rootView rather than
            // rootView itself and returns null when nothing matches, which is what triggers the
            // break.
            ChipsView actionChips = ViewBindings.findChildViewById(rootView, id);
            if (actionChips == null) {
                break missingId;
            }

            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The container view must be present even though the binding keeps no field for it, so
            // a layout without it fails to bind.
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.main_content;
            CardView mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.more_menu;
            ImageButton moreMenu = ViewBindings.findChildViewById(rootView, id);
            if (moreMenu == null) {
                break missingId;
            }

            id = R.id.status;
            LabelView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the inflated layout's root is not a
            // ConstraintLayout.
            return new PhoenixViewOrderEcommerceCardBinding((ConstraintLayout) rootView,
                    actionChips, avatar, date, mainContent, moreMenu, status, text, text2);
        }
        // Example: if avatar is absent, action_chips is found, the break happens with id equal to
        // R.id.avatar, and getResourceName turns it into a package:id/avatar string that ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
