/*
 * Bundles four no-argument callbacks for an OTP entry screen, selected by kind and run against the
 * fragment and its OTP view model when called. Each returns Unit.
 */
package app.ui.actions;

import androidx.navigation.fragment.FragmentKt;

import com.brirazo.libs.ui.fragment.OtpFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpFragmentActions implements Function0 {
    // selects the action run by invoke()
    public final int kind;
    public final OtpFragment fragment;

    public OtpFragmentActions(OtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        OtpFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // popBackStack returns false when there is no entry to pop, and in that case the
                // activity is finished instead.
                if (!FragmentKt.findNavController(fragment).popBackStack()) {
                    fragment.requireActivity().finish();
                    break;
                }
                break;
            case 2:
                fragment.getOtpViewModel().onDismissDialog();
                break;
            default:
                fragment.getOtpViewModel().onDisplayDialog(null);
                break;
            case 1:
                // Verification state is reset before a new code is requested for the mobile number
                // in the fragment's arguments.
                fragment.getOtpViewModel().resetVerifyOtp();
                fragment.getOtpViewModel().requestOtp(fragment.getArgs().getMobileNumber());
                break;
        }
        return result;
    }
}
