/*
 * Handles back-button taps on OtpRateLimitFragment by asking the hosting activity to go back. The
 * kind fixed at construction decides whether an OTP screen-tap analytics event is also sent.
 */
package app.dispatch8;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lannotix.ui.sso.OtpRateLimitFragment;

/**
 * Single parameterized OnClickListener for the back buttons of OtpRateLimitFragment.
 * Kind=0: goes back and tracks an analytics event.
 * Other kinds: goes back without analytics.
 */
public final class OtpBackClickListener implements View.OnClickListener {

    public final int kind;
    public final OtpRateLimitFragment fragment;

    public static final int RATE_LIMIT = 0;
    public static final int LOCKOUT = 1;

    public OtpBackClickListener(OtpRateLimitFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // RATE_LIMIT adds the analytics call, while LOCKOUT and any unknown kind only navigate
        // back.
        switch (kind) {
            case RATE_LIMIT: {
                OtpRateLimitFragment fg = fragment;
                ComponentActivity activity = fg.getActivity();
                // getActivity can return null when the fragment is not attached, and then the back
                // press is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }
                // The event is sent after the back press, and it is sent even when no activity was
                // found.
                fg.getAnalytics().trackOtpScreenTap();
                return;
            }
            case LOCKOUT:
            default: {
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
