/*
 * Supplies RequestOtpFragment with its OTP model or its social platform. It reads the fragment's
 * navigation arguments first, and when that value is null it falls back to a Parcelable extra on
 * the hosting activity's intent. The kind fixed at construction selects which value. The result
 * can still be null when neither source has it.
 */
package app.dispatch8;

import android.app.Activity;
import android.content.Intent;

import com.lannotix.sso.otp.OtpModel;
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform;
import com.lannotix.ui.sso.RequestOtpFragment;
import com.lannotix.ui.sso.RequestOtpFragmentArgs;

import kotlin.jvm.functions.Function0;

/**
 * Single parameterized Function0 for Navigation Component fallback resolvers in RequestOtpFragment.
 * Falls back to the hosting activity's intent extras when the navigation argument is missing.
 */
public final class RequestOtpArgResolver implements Function0 {
    public final RequestOtpFragment fragment;
    public final int kind;

    static final int OTP_MODEL = 0;
    static final int SOCIAL_PLATFORM = 1;

    public RequestOtpArgResolver(RequestOtpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case OTP_MODEL: {
                // getValue() resolves the lazily held navigation arguments, and the cast expects
                // them to be RequestOtpFragmentArgs.
                OtpModel otpModel = ((RequestOtpFragmentArgs) fragment.navArgsLazy.getValue()).getOtpModel();
                if (otpModel != null) {
                    return otpModel;
                }
                // With no attached activity or no intent, null is returned and nothing is thrown.
                Activity activity = fragment.getActivity();
                Intent intent = activity != null ? activity.getIntent() : null;
                return intent != null ? (OtpModel) intent.getParcelableExtra("otp_model") : null;
            }
            case SOCIAL_PLATFORM:
            // Any kind other than OTP_MODEL looks up the social platform in the same two steps,
            // using the "social_platform" extra key.
            default: {
                SocialPlatform socialPlatform = ((RequestOtpFragmentArgs) fragment.navArgsLazy.getValue())
                        .getSocialPlatform();
                if (socialPlatform != null) {
                    return socialPlatform;
                }
                Activity activity = fragment.getActivity();
                Intent intent = activity != null ? activity.getIntent() : null;
                return intent != null ? (SocialPlatform) intent.getParcelableExtra("social_platform") : null;
            }
        }
    }
}
