/*
 * Reports focus gains on the activate-pass form to analytics: mode 0 sends the given-name event
 * and any other mode sends the surname event. Losing focus reports nothing.
 */
package app.teltezo.listeners;

import android.view.View;

import com.lannotix.teltezo.ui.ActivatePassFragment;

public final class ActivatePassFocusListener implements View.OnFocusChangeListener {
    /**
     * Only 0 maps to the given-name event; every other value maps to the surname event.
     */
    public final int mode;
    public final ActivatePassFragment fragment;

    public ActivatePassFocusListener(ActivatePassFragment fragment, int mode) { this.mode=mode; this.fragment=fragment; }


    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                if (hasFocus) {
                    this.fragment.getAnalyticsWrapper().trackTelteZoRedemptionGivenNameClicked();
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    this.fragment.getAnalyticsWrapper().trackTelteZoRedemptionSurNameClicked();
                    return;
                }
                return;
        }
    }
}
