/*
 * Supplies two no-argument callbacks for a mobile number screen: kind 0 finishes the host
 * activity, and any other kind asks the fragment's OTP view model to dismiss its dialog. Both
 * return Unit.
 */
package app.ui.actions;

import com.brirazo.libs.BriraZoOTPViewModel;
import com.brirazo.libs.ui.fragment.MobileNumberFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MobileNumberDismissAction implements Function0 {
    // selects the action run by invoke()
    public final int kind;
    public final MobileNumberFragment fragment;

    public MobileNumberDismissAction(MobileNumberFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final MobileNumberFragment fragment = this.fragment;
        switch (this.kind) {
            default:
                // The view model is fetched from the fragment when the callback runs, not at
                // construction.
                fragment.getOtpViewModel().onDismissDialog();
                return Unit.INSTANCE;
            case 0:
                fragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
