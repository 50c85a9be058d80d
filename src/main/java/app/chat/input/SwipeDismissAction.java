/*
 * Decides, when a swipe ends, whether the swipe counted. It reads the offset that SwipeDragHandler
 * builds up when both are given the same state objects. It sends the message to the callback only
 * if that offset is strictly above 50. Whatever the outcome, it then sets the offset back to 0 and
 * the flag state to false. The callback runs before the reset, so it sees the state as it was at
 * release.
 */
package app.chat.input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.lannotix.chat.model.AbstractMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// On swipe end: fires the callback if the offset passed 50, then resets the offset and the flag state.
public final class SwipeDismissAction implements Function0<Object> {
    /**
     * Variant 0 drives ReceivedMessage state, 1 ReceivedTransferPointMessage, and any other value
     * SentTransferPointsMessage. The states handed in must be those that composable created.
     */
    public final int variant;
    /**
     * Called at most once per release. An offset of exactly 50 does not trigger it.
     */
    public final Function1 callback;
    public final AbstractMessage message;
    /**
     * Kept within 0..100 when fed by SwipeDragHandler. For example, a drag that reached 72 fires
     * the callback and one that reached 50 does not.
     */
    public final MutableFloatState swipeOffset;
    /**
     * Cleared after every release. SwipeDragHandler ignores drags while this is true, so clearing
     * it lets the next swipe move the offset again.
     */
    public final MutableState flagState;

    public SwipeDismissAction(Function1 callback, AbstractMessage message, MutableFloatState swipeOffset, MutableState flagState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.message = message;
        this.swipeOffset = swipeOffset;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableFloatState mutableFloatState = this.swipeOffset;
                if (mutableFloatState.getFloatValue() > 50.0f) {
                    // The callback runs before the reset. If it throws, the offset and the flag
                    // keep their release values.
                    this.callback.invoke(this.message);
                    mutableFloatState.setFloatValue(0.0f);
                } else {
                    mutableFloatState.setFloatValue(0.0f);
                }
                // Written as a Boolean, because SwipeDragHandler unboxes it as one.
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 1:
                MutableFloatState mutableFloatState2 = this.swipeOffset;
                if (mutableFloatState2.getFloatValue() > 50.0f) {
                    this.callback.invoke(this.message);
                    mutableFloatState2.setFloatValue(0.0f);
                } else {
                    mutableFloatState2.setFloatValue(0.0f);
                }
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            default:
                MutableFloatState mutableFloatState3 = this.swipeOffset;
                if (mutableFloatState3.getFloatValue() > 50.0f) {
                    this.callback.invoke(this.message);
                    mutableFloatState3.setFloatValue(0.0f);
                } else {
                    mutableFloatState3.setFloatValue(0.0f);
                }
                this.flagState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
