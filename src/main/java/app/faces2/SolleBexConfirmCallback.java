package app.faces2;

import com.lannotix.faces.ui.steps.SolleBexConfirmStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Single parameterized callback for SolleBexConfirmFragment handlers.
 */
public final class SolleBexConfirmCallback implements Function0 {
    public final SolleBexConfirmStepFragment fragment;
    public final int kind;

    public static final int SCAN_AGAIN = 0;
    public static final int CONFIRM = 1;

    public SolleBexConfirmCallback(SolleBexConfirmStepFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both handlers are the fragment's members. Any kind other than SCAN_AGAIN
        // takes the confirm path.
        switch (kind) {
            case SCAN_AGAIN:
                fragment.onClickScanAgain();
                return Unit.INSTANCE;
            case CONFIRM:
            default:
                fragment.onClickConfirm();
                return Unit.INSTANCE;
        }
    }
}
