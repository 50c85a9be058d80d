/*
 * A restart lambda that calls the CenteredControlMessage composable again with the message, value
 * and default mask captured at construction. invoke receives the Composer from Compose plus an
 * Integer that it unboxes but does not use. It then forwards the stored arguments and the adjusted
 * change bits, and returns Unit.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.model.AbstractMessage;
import com.lannotix.chat.ui.compose.ChatRoomConversationsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CenteredControlMessageContent implements Function2 {
    public final AbstractMessage message;
    public final int value;
    public final int changed;
    public final int defaults;

    public CenteredControlMessageContent(AbstractMessage message, int value, int changed, int defaults) {
        this.message = message;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // OR-ing in 1 sets the lowest bit, which Compose reads as a forced call.
        // updateChangedFlags then adjusts the saved change bits so they can be replayed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChatRoomConversationsKtKt.CenteredControlMessage(this.message, this.value, composer2, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
