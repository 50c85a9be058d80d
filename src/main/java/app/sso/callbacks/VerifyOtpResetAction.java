/*
 * Runs one of three resets when invoked. Each sets the shared MutableState to false and then
 * resets part of the view model state. Variant 1 resets the login state and the default branch the
 * request state, and both then push a fresh VerifyOtpState.
 */
package app.sso.callbacks;

import androidx.compose.runtime.MutableState;

import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.VerifyOtpState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyOtpResetAction implements Function0 {
    // Selects which view model state gets reset.
    public final int variant;
    public final MutableState state;
    public final SsoViewModel viewModel;

    public VerifyOtpResetAction(SsoViewModel ssoViewModel, MutableState mutableState, int variant) {
        this.variant = variant;
        this.viewModel = ssoViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // In every branch the state is cleared before the view model is called.
                this.state.setValue(Boolean.FALSE);
                this.viewModel.resetToSuccess();
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.viewModel.resetLoginState();
                // Every VerifyOtpState field takes its declared default.
                this.viewModel.verifyOtpViewState(new VerifyOtpState());
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.viewModel.resetRequestState();
                this.viewModel.verifyOtpViewState(new VerifyOtpState());
                return Unit.INSTANCE;
        }
    }

    /**
     * Same as the three-argument constructor with variant 0, but with the state and view model
     * parameters in the other order.
     */
    public VerifyOtpResetAction(MutableState mutableState, SsoViewModel ssoViewModel) {
        this.variant = 0;
        this.state = mutableState;
        this.viewModel = ssoViewModel;
    }
}
