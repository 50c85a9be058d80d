/*
 * Holds typed references to the views of the bottom-overlay layout. inflate builds the layout and
 * hands its root to bind. bind looks up five child views by id in a fixed order and builds the
 * holder only when all of them are found. The first id that is missing becomes a
 * NullPointerException naming that resource. The root, a CoordinatorLayout, is stored twice, as
 * rootView and as containerView.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.StepsView;

public final class PhoenixViewBottomOverlayBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout bottomOverlay;

    @NonNull
    public final StepsView menuList;

    @NonNull
    public final View rectangleLine;

    @NonNull
    public final AvatarView titleIcon;

    @NonNull
    public final TextView topTitle;

    /**
     * This is the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final CoordinatorLayout containerView;

    public PhoenixViewBottomOverlayBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout bottomOverlay, @NonNull StepsView menuList,
            @NonNull View rectangleLine, @NonNull AvatarView titleIcon, @NonNull TextView topTitle,
            @NonNull CoordinatorLayout containerView) {
        this.rootView = rootView;
        this.bottomOverlay = bottomOverlay;
        this.menuList = menuList;
        this.rectangleLine = rectangleLine;
        this.titleIcon = titleIcon;
        this.topTitle = topTitle;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixViewBottomOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout parameters;
        // attaching happens below. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_bottom_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewBottomOverlayBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a break leaves the labeled block, it still holds
        // the id that failed.
        int id;
        missingId: {
            id = com.lannotix.phoenix.R.id.bottom_overlay;
            // A null result jumps out of the block to the error path, and ids later in the order
            // are not checked.
            ConstraintLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.menu_list;
            StepsView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.rectangle_line;
            View rectangleLine = ViewBindings.findChildViewById(rootView, id);
            if (rectangleLine == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.title_icon;
            AvatarView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the lookups above search only
            // beneath the root. A root that is not a CoordinatorLayout throws ClassCastException
            // here.
            CoordinatorLayout containerView = (CoordinatorLayout) rootView;

            return new PhoenixViewBottomOverlayBinding((CoordinatorLayout) rootView, bottomOverlay,
                    menuList, rectangleLine, titleIcon, topTitle, containerView);
        }
        // Reached only by break. For example, if bottom_overlay is found but menu_list is not, id
        // holds R.id.menu_list and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
