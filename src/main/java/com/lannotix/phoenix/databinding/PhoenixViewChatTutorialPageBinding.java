/*
 * Holds typed references to the chat tutorial page: two labels, a skip button, a close avatar, a
 * carousel and the root layout. inflate builds the layout and calls bind. bind checks six child
 * ids in a fixed order and casts the root partway through. Only when every check passes does bind
 * construct the holder; the first failed lookup ends bind with a NullPointerException naming that
 * id.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.CarouselsView;

public final class PhoenixViewChatTutorialPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomLabel;

    @NonNull
    public final ButtonView skipButton;

    /**
     * The same object as rootView, because bind casts the root once and passes it in both
     * positions.
     */
    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final AvatarView closeButton;

    @NonNull
    public final CarouselsView carouselsView;

    @NonNull
    public final TextView topLabel;

    public PhoenixViewChatTutorialPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bottomLabel, @NonNull ButtonView skipButton,
            @NonNull ConstraintLayout containerView, @NonNull AvatarView closeButton,
            @NonNull CarouselsView carouselsView, @NonNull TextView topLabel) {
        this.rootView = rootView;
        this.bottomLabel = bottomLabel;
        this.skipButton = skipButton;
        this.containerView = containerView;
        this.closeButton = closeButton;
        this.carouselsView = carouselsView;
        this.topLabel = topLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixViewChatTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the parent provides only layout parameters. If
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_chat_tutorial_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewChatTutorialPageBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so that after a break it names the view that was
        // not found.
        int id;
        missingId: {
            id = com.lannotix.phoenix.R.id.bottomLabel;
            TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
            if (bottomLabel == null) {
                break missingId;
            }

            // The resource id is btnSkip while the field is skipButton; only the id decides which
            // view is matched.
            id = com.lannotix.phoenix.R.id.btnSkip;
            ButtonView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            // Because this cast sits between lookups, a root of the wrong type throws
            // ClassCastException only after bottomLabel and btnSkip were found.
            ConstraintLayout containerView = (ConstraintLayout) rootView;

            id = com.lannotix.phoenix.R.id.close_btn;
            AvatarView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.iv_carousel;
            CarouselsView carouselsView = ViewBindings.findChildViewById(rootView, id);
            if (carouselsView == null) {
                break missingId;
            }

            // ll_close and ll_top_labels must be present as well. A missing one ends bind through
            // the same error path as any other id.
            id = com.lannotix.phoenix.R.id.ll_close;
            LinearLayoutCompat llClose = ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.ll_top_labels;
            LinearLayoutCompat llTopLabels = ViewBindings.findChildViewById(rootView, id);
            if (llTopLabels == null) {
                break missingId;
            }

            // topLabel is checked last. If it and bottomLabel are both missing, the error names
            // bottomLabel, the earlier one in this order.
            id = com.lannotix.phoenix.R.id.topLabel;
            TextView topLabel = ViewBindings.findChildViewById(rootView, id);
            if (topLabel == null) {
                break missingId;
            }

            return new PhoenixViewChatTutorialPageBinding((ConstraintLayout) rootView, bottomLabel,
                    skipButton, containerView, closeButton, carouselsView, topLabel);
        }
        // getResourceName expands the int id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
