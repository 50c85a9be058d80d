package app.chat.input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancels a swipe: resets the offset to 0 and clears the flag without calling anything. Variants
 * map to composables as in SwipeDismissAction.
 */
public final class SwipeResetAction implements Function0<Object> {
    public final int variant;
    public final MutableFloatState swipeOffset;
    public final MutableState flagState;

    public SwipeResetAction(int variant, MutableFloatState mutableFloatState, MutableState mutableState) {
        this.variant = variant;
        this.swipeOffset = mutableFloatState;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.flagState;
        MutableFloatState mutableFloatState = this.swipeOffset;
        // The offset is reset before the flag is cleared, the same order as at swipe end.
        switch (i) {
            case 0:
                mutableFloatState.setFloatValue(0.0f);
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 1:
                mutableFloatState.setFloatValue(0.0f);
                mutableState.setValue(false);
                return Unit.INSTANCE;
            default:
                mutableFloatState.setFloatValue(0.0f);
                mutableState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
