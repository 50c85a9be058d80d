/*
 * Cancels a swipe unconditionally. invoke sets the shared offset to 0 and the flag state to false
 * without calling any callback, leaving the same final state SwipeDismissAction leaves after a
 * release. Every variant does the same thing.
 */
package app.chat.input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeResetAction implements Function0<Object> {
    public final int variant;
    /**
     * Set to 0 no matter what value it held, unlike the 50 threshold check in SwipeDismissAction.
     */
    public final MutableFloatState swipeOffset;
    /**
     * Set to false, which lets SwipeDragHandler apply drags again when it shares this state.
     */
    public final MutableState flagState;

    public SwipeResetAction(int variant, MutableFloatState swipeOffset, MutableState flagState) {
        this.variant = variant;
        this.swipeOffset = swipeOffset;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MutableState flagState = this.flagState;
        MutableFloatState swipeOffset = this.swipeOffset;
        switch (variant) {
            case 0:
                swipeOffset.setFloatValue(0.0f);
                flagState.setValue(false);
                return Unit.INSTANCE;
            case 1:
                swipeOffset.setFloatValue(0.0f);
                flagState.setValue(false);
                return Unit.INSTANCE;
            default:
                swipeOffset.setFloatValue(0.0f);
                flagState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
