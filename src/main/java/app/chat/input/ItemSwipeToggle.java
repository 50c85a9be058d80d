/*
 * Snaps a swipeable item fully open or fully shut when called, keeping the shared offset and the
 * selected item in step.
 */
package app.chat.input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.lannotix.chat.ui.compose.ChatLandingPageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemSwipeToggle implements Function0 {
    public final float threshold;
    public final MutableState selected;
    public final ChatLandingPageView.ItemAvatarHeaderSubTextData itemData;
    public final MutableFloatState offset;

    public ItemSwipeToggle(float threshold, MutableState selected, ChatLandingPageView.ItemAvatarHeaderSubTextData itemData, MutableFloatState offset) {
        this.threshold = threshold;
        this.selected = selected;
        this.itemData = itemData;
        this.offset = offset;
    }

    public Object invoke() {
        MutableFloatState offset = this.offset;
        float current = offset.getFloatValue();
        float threshold = this.threshold;
        MutableState selected = this.selected;
        // Half the threshold decides the side. With threshold -24, an offset of -20 is below -12,
        // so the item snaps to -24 and becomes selected; an offset of -5 resets to 0 and clears
        // the selection.
        if (current < threshold / 2) {
            // A null holder skips the selection, but the offset still moves.
            if (selected != null) {
                selected.setValue(itemData);
            }
            offset.setFloatValue(threshold);
        } else {
            if (selected != null) {
                selected.setValue(null);
            }
            offset.setFloatValue(0.0F);
        }
        return Unit.INSTANCE;
    }
}
