/*
 * Routes a view click to a static handler on its host view, passing both the host and the view
 * that was clicked.
 */
package com.lannotix.phoenix.components;

import android.view.View;
import android.view.ViewGroup;

/**
 * Forwards clicks to the date field or the Google Wallet button, selected by {@code kind}.
 */
public final class ClickDispatchListener implements View.OnClickListener {
    public final int kind;
    public final ViewGroup host;

    public ClickDispatchListener(ViewGroup host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // host is cast to the type the chosen branch expects. Kind 0 needs a DateFieldView host
        // and any other kind needs the button view class cast in the default branch, otherwise the
        // cast throws ClassCastException on click.
        ViewGroup host = this.host;
        switch (kind) {
            case 0:
                DateFieldView.onFieldClick((DateFieldView) host, view);
                return;
            default:
                GoogleWalletButtonView.clickRelay((GoogleWalletButtonView) host, view);
                return;
        }
    }
}
