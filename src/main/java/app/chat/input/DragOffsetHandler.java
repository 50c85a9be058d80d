/*
 * Applies drag deltas to a shared float offset, consuming each pointer change and clamping the
 * result between minOffset and zero.
 */
package app.chat.input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputChange;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class DragOffsetHandler implements Function2 {
    public final float minOffset;
    public final MutableFloatState offset;

    public DragOffsetHandler(MutableFloatState offset, float minOffset) {
        this.minOffset = minOffset;
        this.offset = offset;
    }

    public Unit invoke(Object changeArg, Object amountArg) {
        PointerInputChange change = (PointerInputChange) changeArg;
        float amount = ((Float) amountArg).floatValue();
        change.consume();
        MutableFloatState offset = this.offset;
        // For example, offset -10 with amount -30 and minOffset -24 gives -40, which is clamped to
        // -24; coerceIn throws IllegalArgumentException if minOffset is above zero.
        offset.setFloatValue(RangesKt.coerceIn(offset.getFloatValue() + amount, minOffset, 0.0F));
        return Unit.INSTANCE;
    }
}
