package app.chat.input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.lannotix.chat.ui.compose.ChatRoomConversationsKt;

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

    public SwipeResetAction(int i, MutableFloatState mutableFloatState, MutableState mutableState) {
        this.variant = i;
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
                ChatRoomConversationsKt._access$ReceivedMessage$lambda$95(mutableFloatState, 0.0f);
                ChatRoomConversationsKt._access$ReceivedMessage$lambda$98(mutableState, false);
                return Unit.INSTANCE;
            case 1:
                ChatRoomConversationsKt._access$ReceivedTransferPointMessage$lambda$141(mutableFloatState, 0.0f);
                ChatRoomConversationsKt._access$ReceivedTransferPointMessage$lambda$144(mutableState, false);
                return Unit.INSTANCE;
            default:
                ChatRoomConversationsKt._access$SentTransferPointsMessage$lambda$172(mutableFloatState, 0.0f);
                ChatRoomConversationsKt._access$SentTransferPointsMessage$lambda$175(mutableState, false);
                return Unit.INSTANCE;
        }
    }
}
