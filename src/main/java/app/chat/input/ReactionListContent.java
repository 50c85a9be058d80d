/*
 * A restart lambda for ReactionListWithCounter. It holds the selected flag, the reaction list, the
 * click action, the text size and the count. On each invoke it calls the composable again with
 * those values and the supplied Composer, then returns Unit.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.ChatRoomConversationsKtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReactionListContent implements Function2 {
    public final boolean flag;
    /**
     * Stored by reference, not copied, so ReactionListWithCounter sees any later changes made to
     * this same list object.
     */
    public final List reactions;
    public final Function0 action;
    /**
     * firstValue is the text size and secondValue is the count. invoke passes them in that order,
     * so swapping the fields would give each parameter the other's value.
     */
    public final int firstValue;
    public final int secondValue;
    public final int changed;
    public final int defaults;

    public ReactionListContent(boolean selected, List reactions, Function0 onClick, int textSize, int count, int changed, int defaults) {
        this.flag = selected;
        this.reactions = reactions;
        this.action = onClick;
        this.firstValue = textSize;
        this.secondValue = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // The lowest bit marks the replayed call as forced before updateChangedFlags adjusts the
        // saved bits.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChatRoomConversationsKtKt.ReactionListWithCounter(this.flag, this.reactions, this.action, this.firstValue, this.secondValue, composer2, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
