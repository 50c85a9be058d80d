/*
 * Routes a click on an action button to one of two static dispatchers in ActionButtonView, passing
 * the captured listener and model along with the clicked view.
 */
package com.lannotix.phoenix.widgets;

import android.view.View;

public final class ActionButtonClickListener implements View.OnClickListener {
    // Selects which click handler is run.
    public final int index;
    public final ActionButtonListener listener;
    public final ActionButtonView.Model model;

    public ActionButtonClickListener(ActionButtonListener listener, ActionButtonView.Model model, int index) {
        this.index = index;
        this.listener = listener;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 sends the click to the card dispatcher; any other value, such as 1 or -1, falls
        // through to the arrow dispatcher.
        switch (this.index) {
            case 0:
                ActionButtonView.dispatchCardClick(this.listener, this.model, view);
                return;
            default:
                ActionButtonView.dispatchArrowClick(this.listener, this.model, view);
                return;
        }
    }
}
