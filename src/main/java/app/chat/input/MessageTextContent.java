/*
 * A restart lambda for the MessageText composable. It keeps the sent flag, message text, link
 * callback, font size and highlight pattern captured at construction. Each time Compose re-invokes
 * the scope with a Composer, it passes those same values back into MessageText.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.ChatRoomConversationsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageTextContent implements Function2 {
    public final boolean flag;
    public final String text;
    public final Function1 callback;
    public final int value;
    public final String extraText;
    public final int changed;
    public final int defaults;

    /**
     * Parameters are stored under generic field names. invoke forwards them in this same order,
     * with changed and defaults last.
     */
    public MessageTextContent(boolean isSent, String message, Function1 onLinkClick, int fontSize, String highlightPattern, int changed, int defaults) {
        this.flag = isSent;
        this.text = message;
        this.callback = onLinkClick;
        this.value = fontSize;
        this.extraText = highlightPattern;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // Setting bit 0 before updateChangedFlags marks the replayed call as forced, so
        // MessageText is not skipped on restart.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChatRoomConversationsKtKt.MessageText(this.flag, this.text, this.callback, this.value, this.extraText, composer2, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
