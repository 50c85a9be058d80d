/*
 * Handles two search booking clicks: at index 0 it opens a drop-down for a text field, and at any
 * other index it runs the search button action.
 */
package com.lannotix.phoenix.widgets;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannotix.phoenix.components.TextFieldView;

public final class SearchBookingClickListener implements View.OnClickListener {
    // Selects which click handler is run.
    public final int index;
    /**
     * Stored as a ConstraintLayout but cast at click time to TextFieldView for index 0 or to
     * SearchBookingView otherwise. The layout must be of the matching subtype, or the click throws
     * ClassCastException.
     */
    public final ConstraintLayout layout;

    public SearchBookingClickListener(ConstraintLayout constraintLayout, int index) {
        this.index = index;
        this.layout = constraintLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SearchBookingView.showDropDownOnClick((TextFieldView) this.layout, view);
                return;
            default:
                SearchBookingView.onSearchButtonClick((SearchBookingView) this.layout, view);
                return;
        }
    }
}
