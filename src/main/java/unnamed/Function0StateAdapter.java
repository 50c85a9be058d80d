/*
 * Runs a no-argument Compose callback together with a state update; the type fixed at construction
 * chooses which update happens and in which order. Most types update the state first and then call
 * the callback. Types 3 and 6 to 9 call the callback first, and type 5 hands both values to
 * ChipViewKt. The two constructors differ only in argument order and fill the same fields.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.lannotix.chat.ui.compose.ChatRoomConversationsKt;
import com.lannotix.chat.ui.fragment.ChatFragmentV6;
import com.lannotix.phoenix.components.ChipViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0StateAdapter implements Function0 {
    public final int type;
    public final MutableState state;
    public final Function0 callback;

    public Function0StateAdapter(MutableState mutableState, Function0 function0, int type) {
        this.type = type;
        this.state = mutableState;
        this.callback = function0;
    }

    public Function0StateAdapter(Function0 function0, MutableState mutableState, int type) {
        this.type = type;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        // In cases 0, 1, 2, 4 and 10 to 12 the state is written before the callback runs, so
        // anything the callback reads from it already sees the new value.
        switch (i) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return unit;
            case 1:
                this.state.setValue((Object) null);
                this.callback.invoke();
                return unit;
            case 2:
                this.state.setValue((Object) null);
                this.callback.invoke();
                return unit;
            case 3:
                // Here the callback runs before the state becomes true, so it still sees the old
                // value.
                this.callback.invoke();
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 4:
                this.state.setValue(Boolean.TRUE);
                this.callback.invoke();
                return unit;
            case 5:
                return ChipViewKt.showSuccess$lambda$23(this.callback, this.state);
            case 6:
                this.callback.invoke();
                MutableState mutableState = this.state;
                // Reads the flag through the lambda$213 accessor and writes its negation through
                // lambda$214, toggling it after the callback has run. Cases 7 to 9 repeat this
                // exactly.
                ChatRoomConversationsKt._access$ExpandableMessageInput$lambda$214(mutableState, !ChatRoomConversationsKt._access$ExpandableMessageInput$lambda$213(mutableState));
                return unit;
            case 7:
                this.callback.invoke();
                MutableState mutableState2 = this.state;
                ChatRoomConversationsKt._access$ExpandableMessageInput$lambda$214(mutableState2, !ChatRoomConversationsKt._access$ExpandableMessageInput$lambda$213(mutableState2));
                return unit;
            case 8:
                this.callback.invoke();
                MutableState mutableState3 = this.state;
                ChatRoomConversationsKt._access$ExpandableMessageInput$lambda$214(mutableState3, !ChatRoomConversationsKt._access$ExpandableMessageInput$lambda$213(mutableState3));
                return unit;
            case 9:
                this.callback.invoke();
                MutableState mutableState4 = this.state;
                ChatRoomConversationsKt._access$ExpandableMessageInput$lambda$214(mutableState4, !ChatRoomConversationsKt._access$ExpandableMessageInput$lambda$213(mutableState4));
                return unit;
            case 10:
                // Switches the screen state to the MESSAGES view type before the callback runs.
                ChatRoomConversationsKt._access$ShowChatRoomConversations$lambda$2(this.state, ChatFragmentV6.ViewType.MESSAGES);
                this.callback.invoke();
                return unit;
            case 11:
                ChatRoomConversationsKt._access$ShowChatRoomConversations$lambda$24(this.state, true);
                this.callback.invoke();
                return unit;
            case 12:
                // Replaces the field with a new empty TextFieldValue, which clears its text before
                // the callback runs.
                this.state.setValue(new TextFieldValue("", 0L, null, 6, null));
                this.callback.invoke();
                return unit;
            default:
                MutableState mutableState5 = this.state;
                // Any type of 13 or above, or any negative type, toggles a Boolean state. A null
                // or non-Boolean value throws here.
                mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
                this.callback.invoke();
                return unit;
        }
    }
}
