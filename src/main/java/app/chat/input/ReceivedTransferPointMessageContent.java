package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.model.AbstractMessage;
import com.lannotix.chat.model.chat.emoji.EmojisData;
import com.lannotix.chat.ui.compose.ChatRoomConversationsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-runs ReceivedTransferPointMessage with the captured arguments and the
 * supplied Composer.
 */
public final class ReceivedTransferPointMessageContent implements Function2 {
    public final AbstractMessage message;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final int firstValue;
    public final int secondValue;
    public final Function1 fourthCallback;
    public final EmojisData emojisData;
    public final Function0 action;
    public final MutableState state;
    public final int changed;
    public final int defaults;

    /**
     * Argument order must match ReceivedTransferPointMessage. The four Function1 slots and the two
     * ints share types, so a swap compiles and only misroutes at runtime.
     */
    public ReceivedTransferPointMessageContent(AbstractMessage abstractMessage, Function1 function1, Function1 function12, Function1 function13, int i, int i2, Function1 function14, EmojisData emojisData, Function0 function0, MutableState mutableState, int i3, int i4) {
        this.message = abstractMessage;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.firstValue = i;
        this.secondValue = i2;
        this.fourthCallback = function14;
        this.emojisData = emojisData;
        this.action = function0;
        this.state = mutableState;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // Bit 0 of the changed mask forces the re-run.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The MutableState is the caller's instance, so writes made during recomposition reach the
        // original holder.
        ChatRoomConversationsKtKt.ReceivedTransferPointMessage(this.message, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstValue, this.secondValue, this.fourthCallback, this.emojisData, this.action, this.state, composer2, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
