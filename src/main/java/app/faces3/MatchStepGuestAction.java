/*
 * Adapts the two button handlers of MatchStepGuestFragment to a Kotlin Function0, so either can be
 * handed over as a no-argument callback; invoke calls the handler chosen by kind.
 */
package app.faces3;

import com.lannotix.faces.ui.stepsGuest.MatchStepGuestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MatchStepGuestAction implements Function0 {
    // 0 generates the QR code, anything else continues the check-in
    public final int kind;
    public final MatchStepGuestFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.onClickGenerateQr();
                // Function0 returns an object, and Unit.INSTANCE is what a Kotlin caller expects
                // from a Unit lambda.
                return Unit.INSTANCE;
            default:
                this.fragment.onClickContinueCheckIn();
                return Unit.INSTANCE;
        }
    }

    public MatchStepGuestAction(MatchStepGuestFragment matchStepGuestFragment, int kind) {
        this.kind = kind;
        this.fragment = matchStepGuestFragment;
    }
}
