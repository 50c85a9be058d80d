/*
 * Holds typed references to the five child views of the phoenix_view_order_past_card layout plus
 * its ConstraintLayout root. inflate builds the view tree and calls bind. bind looks up avatar,
 * desc_text, end_text, sub_title and title in that order and throws a NullPointerException naming
 * the first id that is absent. Every view it looks up is kept in a field.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewOrderPastCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Assigns the views as given with no null checks; bind supplies only views whose lookups
     * succeeded.
     */
    public PhoenixViewOrderPastCardBinding(@NonNull ConstraintLayout root,
            @NonNull AvatarView avatar, @NonNull TextView descText, @NonNull TextView endText,
            @NonNull TextView subTitle, @NonNull TextView title) {
        this.root = root;
        this.avatar = avatar;
        this.descText = descText;
        this.endText = endText;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoenixViewOrderPastCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, then
        // adds the view explicitly; passing true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.phoenix_view_order_past_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewOrderPastCardBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so the code after the labeled block can report which
        // lookup broke out.
        int id;
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.end_text;
            TextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new PhoenixViewOrderPastCardBinding((ConstraintLayout) rootView, avatar,
                    descText, endText, subTitle, title);
        }
        // Example: if only sub_title is missing, avatar, desc_text and end_text are found, the
        // break happens with id equal to R.id.sub_title, and the message ends with its
        // package:id/sub_title name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
