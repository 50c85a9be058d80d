/*
 * Routes a click on the membership card to one of two static MembershipCardView handlers, passing
 * the card listener, the card model and the clicked view.
 */
package com.lannotix.phoenix.widgets;

import android.view.View;

// Click listener shared by the membership card's actions; the variant picks the handler.
public final class MembershipClickListener implements View.OnClickListener {
    public final int variant;

    /**
     * Stored at construction and reused for every click this instance handles.
     */
    public final MembershipCardListener listener;

    public final MembershipCardView.Model model;

    public MembershipClickListener(MembershipCardListener listener, MembershipCardView.Model model, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Only variant 0 reaches pointRedirectionClick; every other value goes to actionClick.
        switch (this.variant) {
            case 0:
                MembershipCardView.pointRedirectionClick(this.listener, this.model, view);
                return;
            default:
                MembershipCardView.actionClick(this.listener, this.model, view);
                return;
        }
    }
}
