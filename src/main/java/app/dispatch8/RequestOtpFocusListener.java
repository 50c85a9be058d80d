/*
 * Reports an analytics event when the first-name, last-name or mobile-number field of the Request
 * OTP screen gains focus. The kind given at construction selects the field's event, and losing
 * focus sends nothing.
 */
package app.dispatch8;

import android.view.View;

import com.lannotix.ui.sso.RequestOtpFragment;

/**
 * Single parameterized OnFocusChangeListener for the Request OTP Fragment handlers.
 */
public final class RequestOtpFocusListener implements View.OnFocusChangeListener {
    public final RequestOtpFragment fragment;
    public final int kind;

    static final int FIRST_NAME = 0;
    static final int LAST_NAME = 1;
    static final int MOBILE_NUMBER = 2;

    public RequestOtpFocusListener(RequestOtpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // MOBILE_NUMBER is also the default, so any kind outside 0 to 2 reports the mobile-number
        // event.
        switch (kind) {
            case FIRST_NAME:
                // The listener keeps no state, so every time the same field regains focus it
                // reports again.
                if (hasFocus) {
                    fragment.getAnalyticsWrapper().trackOtpFirstNameClick();
                }
                return;
            case LAST_NAME:
                if (hasFocus) {
                    fragment.getAnalyticsWrapper().trackOtpLastNameClick();
                }
                return;
            case MOBILE_NUMBER:
            default:
                if (hasFocus) {
                    fragment.getAnalyticsWrapper().trackOtpMobileNumberClick();
                }
                return;
        }
    }
}
