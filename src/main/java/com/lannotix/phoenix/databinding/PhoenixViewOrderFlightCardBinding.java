/*
 * Holds typed references to the views of the phoenix_view_order_flight_card layout. inflate builds
 * the view tree and passes it to bind, which checks 23 child ids in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Six of the checked
 * views (arrive_container, avatar, btn_container, container, depart_container and status_label)
 * must exist but are not kept. The binding therefore exposes the ConstraintLayout root plus 17
 * views.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewOrderFlightCardBinding implements ViewBinding {
    /**
     * The root of the layout, returned unchanged by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ChipsView actionChips;

    @NonNull
    public final TextView arriveSubtext;

    @NonNull
    public final TextView arriveText;

    @NonNull
    public final TextView arriveTime;

    /**
     * col1 to col3 each have a text and a text label field, and bind requires all six views.
     */
    @NonNull
    public final TextView col1Text;

    @NonNull
    public final TextView col1TextLabel;

    @NonNull
    public final TextView col2Text;

    @NonNull
    public final TextView col2TextLabel;

    @NonNull
    public final TextView col3Text;

    @NonNull
    public final TextView col3TextLabel;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView departSubtext;

    @NonNull
    public final TextView departText;

    @NonNull
    public final TextView departTime;

    @NonNull
    public final CardView mainContent;

    @NonNull
    public final ImageButton moreMenu;

    @NonNull
    public final LinearLayoutCompat othersContainer;

    /**
     * Takes the fields in declaration order and assigns them without null checks; bind only calls
     * it once every lookup has succeeded.
     */
    public PhoenixViewOrderFlightCardBinding(@NonNull ConstraintLayout root,
            @NonNull ChipsView actionChips, @NonNull TextView arriveSubtext,
            @NonNull TextView arriveText, @NonNull TextView arriveTime, @NonNull TextView col1Text,
            @NonNull TextView col1TextLabel, @NonNull TextView col2Text,
            @NonNull TextView col2TextLabel, @NonNull TextView col3Text,
            @NonNull TextView col3TextLabel, @NonNull TextView date,
            @NonNull TextView departSubtext, @NonNull TextView departText,
            @NonNull TextView departTime, @NonNull CardView mainContent,
            @NonNull ImageButton moreMenu, @NonNull LinearLayoutCompat othersContainer) {
        this.root = root;
        this.actionChips = actionChips;
        this.arriveSubtext = arriveSubtext;
        this.arriveText = arriveText;
        this.arriveTime = arriveTime;
        this.col1Text = col1Text;
        this.col1TextLabel = col1TextLabel;
        this.col2Text = col2Text;
        this.col2TextLabel = col2TextLabel;
        this.col3Text = col3Text;
        this.col3TextLabel = col3TextLabel;
        this.date = date;
        this.departSubtext = departSubtext;
        this.departText = departText;
        this.departTime = departTime;
        this.mainContent = mainContent;
        this.moreMenu = moreMenu;
        this.othersContainer = othersContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoenixViewOrderFlightCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, then
        // adds the view itself; passing true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.phoenix_view_order_flight_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewOrderFlightCardBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the id whose view was missing.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id name, and only the first missing view is
            // reported; with both col2_text and date absent, the message names col2_text.
            id = R.id.action_chips;
            ChipsView actionChips = ViewBindings.findChildViewById(rootView, id);
            if (actionChips == null) {
                break missingId;
            }

            // Checked for presence only; the binding keeps no field for arrive_container.
            id = R.id.arrive_container;
            ConstraintLayout arriveContainer = ViewBindings.findChildViewById(rootView, id);
            if (arriveContainer == null) {
                break missingId;
            }

            id = R.id.arrive_subtext;
            TextView arriveSubtext = ViewBindings.findChildViewById(rootView, id);
            if (arriveSubtext == null) {
                break missingId;
            }

            id = R.id.arrive_text;
            TextView arriveText = ViewBindings.findChildViewById(rootView, id);
            if (arriveText == null) {
                break missingId;
            }

            id = R.id.arrive_time;
            TextView arriveTime = ViewBindings.findChildViewById(rootView, id);
            if (arriveTime == null) {
                break missingId;
            }

            // avatar is required but, unlike in the other card bindings, it is not stored here.
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // Required but not stored, like arrive_container.
            id = R.id.btn_container;
            ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            // Each of the three columns needs a text and a text label, which makes six lookups in
            // a row.
            id = R.id.col1_text;
            TextView col1Text = ViewBindings.findChildViewById(rootView, id);
            if (col1Text == null) {
                break missingId;
            }

            id = R.id.col1_text_label;
            TextView col1TextLabel = ViewBindings.findChildViewById(rootView, id);
            if (col1TextLabel == null) {
                break missingId;
            }

            id = R.id.col2_text;
            TextView col2Text = ViewBindings.findChildViewById(rootView, id);
            if (col2Text == null) {
                break missingId;
            }

            id = R.id.col2_text_label;
            TextView col2TextLabel = ViewBindings.findChildViewById(rootView, id);
            if (col2TextLabel == null) {
                break missingId;
            }

            id = R.id.col3_text;
            TextView col3Text = ViewBindings.findChildViewById(rootView, id);
            if (col3Text == null) {
                break missingId;
            }

            id = R.id.col3_text_label;
            TextView col3TextLabel = ViewBindings.findChildViewById(rootView, id);
            if (col3TextLabel == null) {
                break missingId;
            }

            // Required but not stored.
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

            // Required but not stored, like arrive_container.
            id = R.id.depart_container;
            ConstraintLayout departContainer = ViewBindings.findChildViewById(rootView, id);
            if (departContainer == null) {
                break missingId;
            }

            id = R.id.depart_subtext;
            TextView departSubtext = ViewBindings.findChildViewById(rootView, id);
            if (departSubtext == null) {
                break missingId;
            }

            id = R.id.depart_text;
            TextView departText = ViewBindings.findChildViewById(rootView, id);
            if (departText == null) {
                break missingId;
            }

            id = R.id.depart_time;
            TextView departTime = ViewBindings.findChildViewById(rootView, id);
            if (departTime == null) {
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

            // The result is typed as LinearLayoutCompat, so a view of another type under this id
            // throws ClassCastException at this assignment instead of coming back as null.
            id = R.id.others_container;
            LinearLayoutCompat othersContainer = ViewBindings.findChildViewById(rootView, id);
            if (othersContainer == null) {
                break missingId;
            }

            // Last check: status_label is also required but not stored, so a layout without it
            // fails to bind even though the binding exposes no field for it.
            id = R.id.status_label;
            LabelView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            // Passes the root and the 17 stored views in constructor order; the cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new PhoenixViewOrderFlightCardBinding((ConstraintLayout) rootView, actionChips,
                    arriveSubtext, arriveText, arriveTime, col1Text, col1TextLabel, col2Text,
                    col2TextLabel, col3Text, col3TextLabel, date, departSubtext, departText,
                    departTime, mainContent, moreMenu, othersContainer);
        }
        // getResourceName turns the saved id into a package:type/entry string; if only
        // status_label was missing, the message ends with id/status_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
