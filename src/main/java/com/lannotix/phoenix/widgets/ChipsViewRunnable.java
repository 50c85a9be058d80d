/*
 * A Runnable that hands a stored ChipsView to the chips layout handler of either the e-commerce or
 * the flight order card, chosen by kind.
 */
package com.lannotix.phoenix.widgets;

import com.lannotix.phoenix.components.ChipsView;

public final class ChipsViewRunnable implements Runnable {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final ChipsView chipsView;

    public ChipsViewRunnable(ChipsView chipsView, int i) {
        this.kind = i;
        this.chipsView = chipsView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 selects the e-commerce handler and every other value selects the flight handler.
        switch (this.kind) {
            case 0:
                OrderEcommerceCardView.onChipsLaidOut(this.chipsView);
                return;
            default:
                OrderFlightCardView.onChipsLaidOut(this.chipsView);
                return;
        }
    }
}
