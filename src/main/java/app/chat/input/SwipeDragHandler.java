/*
 * A drag callback for message swipes. Each call receives a PointerInputChange and the drag delta,
 * marks the change consumed, and updates the shared offset that SwipeDismissAction later tests and
 * resets. While the flag state is true, the offset stays frozen but events are still consumed. All
 * variants behave the same.
 */
package app.chat.input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

// Consumes the drag and, unless the flag state is set, adds the drag amount to the offset, kept within 0..100.
public final class SwipeDragHandler implements Function2 {
    public final int variant;
    public final MutableState flagState;
    public final MutableFloatState swipeOffset;

    public SwipeDragHandler(int variant, MutableFloatState swipeOffset, MutableState flagState) {
        this.variant = variant;
        this.flagState = flagState;
        this.swipeOffset = swipeOffset;
    }

    @Override
    public final Object invoke(Object change, Object dragAmount) {
        PointerInputChange pointerInputChange = (PointerInputChange) change;
        // The delta can be negative. For example, offset 90 plus a drag of 25 is clamped to 100,
        // and offset 10 plus a drag of -30 is clamped to 0.
        float drag = (Float) dragAmount;
        MutableFloatState offset = this.swipeOffset;
        switch (this.variant) {
            case 0:
                // Consumed before the flag check, so a frozen swipe still takes the pointer event.
                pointerInputChange.consume();
                // The flag state must hold a Boolean; a null value throws NullPointerException on
                // unboxing.
                if (!(Boolean) this.flagState.getValue()) {
                    offset.setFloatValue(RangesKt.coerceIn(offset.getFloatValue() + drag, 0f, 100f));
                }
                return Unit.INSTANCE;
            case 1:
                pointerInputChange.consume();
                if (!(Boolean) this.flagState.getValue()) {
                    offset.setFloatValue(RangesKt.coerceIn(offset.getFloatValue() + drag, 0f, 100f));
                }
                return Unit.INSTANCE;
            default:
                pointerInputChange.consume();
                if (!(Boolean) this.flagState.getValue()) {
                    offset.setFloatValue(RangesKt.coerceIn(offset.getFloatValue() + drag, 0f, 100f));
                }
                return Unit.INSTANCE;
        }
    }
}
