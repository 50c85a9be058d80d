package app.faces2;

import com.lannotix.faces.ui.steps.MatchStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Single parameterized callback for MatchStepFragment lambdas.
 */
public final class MatchStepCallback implements Function0 {
    public final MatchStepFragment fragment;
    public final int kind;

    public static final int GENERATE_QR = 0;
    public static final int CONTINUE_CHECK_IN = 1;

    public MatchStepCallback(MatchStepFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both handlers are MatchStepFragment members. Any kind other than
        // GENERATE_QR runs the continue-check-in handler.
        switch (kind) {
            case GENERATE_QR:
                fragment.onClickGenerateQr();
                return Unit.INSTANCE;
            case CONTINUE_CHECK_IN:
            default:
                fragment.onClickContinueCheckIn();
                return Unit.INSTANCE;
        }
    }
}
