/*
 * Sends a login analytics event when the email or password field gains focus. The kind fixed at
 * construction picks the event, and losing focus sends nothing.
 */
package app.dispatch8;

import android.view.View;

import com.lannotix.ui.sso.LoginFragment;

/**
 * Single parameterized OnFocusChangeListener for the Login Fragment handlers.
 */
public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final LoginFragment fragment;
    public final int kind;

    static final int EMAIL = 0;
    static final int PASSWORD = 1;

    public LoginFocusListener(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any kind other than EMAIL, including unknown values, reports the password event.
        switch (kind) {
            case EMAIL:
                // Each gain of focus sends one event and each loss sends none, so moving between
                // the fields reports only the newly focused one.
                if (hasFocus) {
                    fragment.getAnalyticsWrapper().trackLoginEmailClick();
                }
                return;
            case PASSWORD:
            default:
                if (hasFocus) {
                    fragment.getAnalyticsWrapper().trackLoginPasswordClick();
                }
                return;
        }
    }
}
