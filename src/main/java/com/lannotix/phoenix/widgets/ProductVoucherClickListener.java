/*
 * Forwards a click, together with a captured Function0 and the clicked view, to a helper: index 0
 * goes to the product share click, 1 to the favourite click, and any other index to the voucher
 * click.
 */
package com.lannotix.phoenix.widgets;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ProductVoucherClickListener implements View.OnClickListener {
    // Selects which click handler is run.
    public final int index;
    public final Function0 action;

    public ProductVoucherClickListener(Function0 action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each helper receives the same action object, and which helper runs depends only on the
        // index.
        switch (this.index) {
            case 0:
                ProductView.Companion.invokeShareClick(this.action, view);
                return;
            case 1:
                ProductView.Companion.invokeFavClick(this.action, view);
                return;
            default:
                VoucherView.Companion.invokeClick(this.action, view);
                return;
        }
    }
}
