/*
 * Adapts the scan-again and confirm handlers of SolleBexConfirmStepGuestFragment to a Kotlin
 * Function0, so either can be passed as a callback; invoke calls the one chosen by kind and
 * returns Unit.
 */
package app.faces3;

import com.lannotix.faces.ui.stepsGuest.SolleBexConfirmStepGuestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolleBexConfirmStepGuestAction implements Function0 {
    // 0 scans again, anything else confirms the document
    public final int kind;
    public final SolleBexConfirmStepGuestFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.onClickScanAgain();
                return Unit.INSTANCE;
            // Every kind other than 0 confirms, so only 0 leads back to scanning.
            default:
                this.fragment.onClickConfirm();
                return Unit.INSTANCE;
        }
    }

    public SolleBexConfirmStepGuestAction(SolleBexConfirmStepGuestFragment solleBexConfirmStepGuestFragment, int kind) {
        this.kind = kind;
        this.fragment = solleBexConfirmStepGuestFragment;
    }
}
