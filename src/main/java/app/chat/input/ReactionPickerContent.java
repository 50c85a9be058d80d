/*
 * Re-invokes ReactionPickerBottomSheet on a ReactionPickerView with thirteen captured inputs, so
 * the Compose runtime can redraw the reaction picker with the same inputs. The constructor only
 * stores references, and invoke forwards them in constructor order, followed by the composer and
 * two adjusted flag words.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.model.chat.cls.Message;
import com.lannotix.chat.model.chat.emoji.EmojisData;
import com.lannotix.chat.ui.compose.ReactionPickerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReactionPickerContent implements Function2<Composer, Integer, Unit> {

    /**
     * picker is the receiver of the call, not an argument; every other data field is passed
     * through.
     */
    public final ReactionPickerView picker;
    public final boolean isVisible;
    /**
     * reactions, recentEmojis and allEmojis keep the caller's list objects, so later edits to
     * those lists are visible when invoke runs.
     */
    public final List reactions;
    public final Message message;
    public final EmojisData emojisData;
    public final boolean isOwnMessage;
    public final String query;
    public final List recentEmojis;
    public final List allEmojis;
    public final Function0<Unit> onDismiss;
    public final Function1 onEmojiSelected;
    /**
     * The callback fields are raw function types, so the argument types they accept are not
     * checked at this point.
     */
    public final Function2 onSkinToneChange;
    public final Function1 onSearchChange;
    public final Function1 onCategorySelect;
    public final int flagsFirst;
    public final int flagsSecond;

    public ReactionPickerContent(ReactionPickerView picker, boolean isVisible, List reactions, Message message, EmojisData emojisData, boolean isOwnMessage, String query, List recentEmojis, List allEmojis, Function0<Unit> onDismiss, Function1 onEmojiSelected, Function2 onSkinToneChange, Function1 onSearchChange, Function1 onCategorySelect, int flags1, int flags2) {
        this.picker = picker;
        this.isVisible = isVisible;
        this.reactions = reactions;
        this.message = message;
        this.emojisData = emojisData;
        this.isOwnMessage = isOwnMessage;
        this.query = query;
        this.recentEmojis = recentEmojis;
        this.allEmojis = allEmojis;
        this.onDismiss = onDismiss;
        this.onEmojiSelected = onEmojiSelected;
        this.onSkinToneChange = onSkinToneChange;
        this.onSearchChange = onSearchChange;
        this.onCategorySelect = onCategorySelect;
        this.flagsFirst = flags1;
        this.flagsSecond = flags2;
    }

    /**
     * Only flagsFirst gets its lowest bit set; with stored flags 0 and 4, the sheet receives
     * updateChangedFlags(1) and updateChangedFlags(4).
     */
    public Unit invoke(Composer composer, Integer num) {
        int stable = ReactionPickerView.$stable;
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagsFirst | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(flagsSecond);
        picker.ReactionPickerBottomSheet(isVisible, reactions, message, emojisData, isOwnMessage, query, recentEmojis, allEmojis, onDismiss, onEmojiSelected, onSkinToneChange, onSearchChange, onCategorySelect, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
