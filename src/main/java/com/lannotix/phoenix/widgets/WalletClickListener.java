/*
 * Click listener that passes the clicked view and a stored PositiveNegativeButtonListener to one
 * of two static handlers on WalletInfoVerificationView, chosen once by classId.
 */
package com.lannotix.phoenix.widgets;

import android.view.View;

public final class WalletClickListener implements View.OnClickListener {
    // Selects the confirm (0) or deny click handler.
    public final int classId;
    public final PositiveNegativeButtonListener listener;

    public WalletClickListener(PositiveNegativeButtonListener positiveNegativeButtonListener, int i) {
        this.classId = i;
        this.listener = positiveNegativeButtonListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches onConfirmClick; every other value routes to onDenyClick.
        switch (this.classId) {
            case 0:
                WalletInfoVerificationView.onConfirmClick(this.listener, view);
                return;
            default:
                WalletInfoVerificationView.onDenyClick(this.listener, view);
                return;
        }
    }
}
