/*
 * Routes the two Request OTP click targets. One submits the form, and the other records an
 * analytics event and opens the country dialing-code picker. The kind fixed at construction picks
 * the action.
 */
package app.dispatch8;

import android.view.View;

import com.lannotix.genericcountrylisting.CountryListingHelper;
import com.lannotix.ui.sso.RequestOtpFragment;

/**
 * Single parameterized OnClickListener for the two Request OTP Fragment handlers.
 */
public final class RequestOtpClickListener implements View.OnClickListener {
    public final RequestOtpFragment fragment;
    public final int kind;

    static final int SUBMIT = 0;
    static final int MOBILE_CODE = 1;

    public RequestOtpClickListener(RequestOtpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case SUBMIT:
                fragment.submit(true);
                return;
            case MOBILE_CODE:
            // Any kind other than SUBMIT, including unknown values, opens the picker.
            default:
                fragment.getAnalytics().trackOtpMobileCodeClick();
                // The picker's result comes back through the fragment's dialingCodeLauncher.
                CountryListingHelper.Companion.launcher(fragment,
                        CountryListingHelper.TYPE.COUNTRY_DIALING_CODES, null, null,
                        fragment.dialingCodeLauncher);
                return;
        }
    }
}
