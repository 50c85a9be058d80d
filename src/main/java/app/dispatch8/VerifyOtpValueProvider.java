/*
 * Produces the values that VerifyOtpFragment's lazy delegates need: navigation arguments, a shake
 * animation and remote-configurable strings. Each instance is bound to one kind at construction
 * and computes its value again on every invoke, so any caching is up to the holder. Kinds 0 to 2
 * read fragment.getArgs(), kind 3 loads an animation, and kinds 4 to 8 look up strings. Unknown
 * kinds are treated as REMOTE_OR.
 */
package app.dispatch8;

import android.content.Context;
import android.view.animation.AnimationUtils;

import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.mobile.R;
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform;
import com.lannotix.ui.sso.VerifyOtpFragment;

import kotlin.jvm.functions.Function0;

/**
 * Single parameterized Function0 for VerifyOtpFragment lazy delegates.
 */
public final class VerifyOtpValueProvider implements Function0 {
    public final VerifyOtpFragment fragment;
    public final int kind;

    static final int ARGS_OTP_MODEL = 0;
    static final int ARGS_IS_OLD_OTP = 1;
    static final int ARGS_SOCIAL_PLATFORM = 2;
    static final int ANIM_LOAD = 3;
    static final int REMOTE_NO_OTP_MESSAGE = 4;
    static final int REMOTE_REQUEST_NEW_OTP = 5;
    static final int REMOTE_UPDATE_PHONE = 6;
    static final int REMOTE_NO_OTP_ON_EMAIL = 7;
    static final int REMOTE_OR = 8;

    public VerifyOtpValueProvider(VerifyOtpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case ARGS_OTP_MODEL:
                return fragment.getArgs().getOtpModel();
            case ARGS_IS_OLD_OTP:
                // invoke returns Object, so this boolean is returned boxed.
                return fragment.getArgs().isOldOtp();
            case ARGS_SOCIAL_PLATFORM:
                SocialPlatform socialPlatform = fragment.getArgs().getSocialPlatform();
                // A missing platform defaults to SocialPlatform.EMAIL, so this kind never yields
                // null.
                return socialPlatform != null ? socialPlatform : SocialPlatform.EMAIL;
            case ANIM_LOAD:
                // Loads the shake animation with the hosting activity as its context.
                return AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake);
            case REMOTE_NO_OTP_MESSAGE:
                // Kinds 4 to 6 pass the fragment itself to getRemoteString and turn a null result
                // into "", so these strings are never null.
                String noOtpMessage = CoreExtensionsKt.getRemoteString(
                        fragment, R.string.sso_verify_otp_text_no_otp_message);
                return noOtpMessage != null ? noOtpMessage : "";
            case REMOTE_REQUEST_NEW_OTP:
                String requestNewOtp = CoreExtensionsKt.getRemoteString(
                        fragment, R.string.verify_otp_text_request_new_otp_message);
                return requestNewOtp != null ? requestNewOtp : "";
            case REMOTE_UPDATE_PHONE:
                String updatePhone = CoreExtensionsKt.getRemoteString(
                        fragment, R.string.sso_verify_otp_text_update_phone_number);
                return updatePhone != null ? updatePhone : "";
            case REMOTE_NO_OTP_ON_EMAIL: {
                // Kinds 7 and 8 look the string up through the fragment's Context instead. With no
                // context the lookup is skipped and "" is returned.
                Context context = fragment.getContext();
                String text = context != null
                        ? CoreExtensionsKt.getRemoteString(
                                context, R.string.sso_verify_otp_text_no_otp_on_email_message)
                        : null;
                return text != null ? text : "";
            }
            case REMOTE_OR:
            default: {
                Context context = fragment.getContext();
                String text = context != null
                        ? CoreExtensionsKt.getRemoteString(
                                context, R.string.sso_verify_otp_text_or)
                        : null;
                return text != null ? text : "";
            }
        }
    }
}
