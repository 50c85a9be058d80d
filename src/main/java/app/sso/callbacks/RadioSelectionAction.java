/*
 * Sets a MutableState to a fixed string when invoked, as the click action for a selectable item.
 * The two constructors differ only in argument order and the kind they record. Both branches of
 * invoke perform the same setValue and return Unit.INSTANCE.
 */
package app.sso.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RadioSelectionAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final String value;

    /**
     * Argument order alone decides the kind: string first gives kind 1, state first gives kind 0.
     */
    public RadioSelectionAction(String value, MutableState state) {
        this.kind = 1;
        this.state = state;
        this.value = value;
    }

    public RadioSelectionAction(MutableState state, String value) {
        this.kind = 0;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                // Kind 1 is the click of RadioButtonViewPreview's buttons: it selects its item.
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
