/*
 * A restart lambda for ReceivedTransferPointMessage. The constructor captures the message, four
 * one-argument handlers, two sizes, emoji data, a view-details action and a MutableState. invoke
 * passes all of them back unchanged, together with the Composer and the adjusted change bits. The
 * MutableState is held by reference, so every restart gives the composable the same state
 * instance.
 */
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

public final class ReceivedTransferPointMessageContent implements Function2 {
    public final AbstractMessage message;
    /**
     * firstCallback to fourthCallback are the long-click, swipe-right, link-click and
     * reaction-list-click handlers, in that order. fourthCallback comes after the two sizes in
     * both the constructor and the forwarded call.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    /**
     * firstValue is the avatar size and secondValue is the text size, forwarded in that order.
     */
    public final int firstValue;
    public final int secondValue;
    public final Function1 fourthCallback;
    public final EmojisData emojisData;
    public final Function0 action;
    /**
     * Taken from textStateFieldValue and kept as the same object, so the composable reads and
     * writes one shared state across restarts.
     */
    public final MutableState state;
    public final int changed;
    public final int defaults;

    public ReceivedTransferPointMessageContent(AbstractMessage abstractMessage, Function1 onLongClick, Function1 onSwipeRight, Function1 onLinkClick, int avatarSize, int textSize, Function1 onReactionListClick, EmojisData emojisData, Function0 onViewDetailsClick, MutableState textStateFieldValue, int changed, int defaults) {
        this.message = abstractMessage;
        this.firstCallback = onLongClick;
        this.secondCallback = onSwipeRight;
        this.thirdCallback = onLinkClick;
        this.firstValue = avatarSize;
        this.secondValue = textSize;
        this.fourthCallback = onReactionListClick;
        this.emojisData = emojisData;
        this.action = onViewDetailsClick;
        this.state = textStateFieldValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // OR-ing in 1 marks the replay as forced before updateChangedFlags adjusts the bits.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChatRoomConversationsKtKt.ReceivedTransferPointMessage(this.message, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstValue, this.secondValue, this.fourthCallback, this.emojisData, this.action, this.state, composer2, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
