/*
 * Binds a three-argument callback to one recommendation item and its position, so the pair can be
 * passed around as a no-argument action. Invoking it calls the callback once with the item, an
 * action tag and the boxed index, then returns Unit.
 */
package app.compose.ui;

import com.lannotix.homepage.v3.model.RecommendationItem;
import com.lannotix.homepage.v3.ui.RecommendationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Callback with a fixed action. Variant 0 reports VIDEO_TAP and 2 reports AUTHOR_TAP. Variants 1, 3 and
 * any other value report CARD_TAP. Each passes the item and its index boxed as Integer.
 */
public final class RecommendationActionCallback implements Function0 {
    /**
     * Final and set only by the constructor, so one instance reports the same action tag on every
     * invoke.
     */
    public final int variant;
    public final Function3 callback;
    public final RecommendationItem item;
    /**
     * Passed as the third callback argument, after the item and the action tag.
     */
    public final int index;

    /**
     * Variant comes last here but is assigned first. Neither the item nor the callback is checked,
     * so a null item reaches the callback as given.
     */
    public RecommendationActionCallback(Function3 callback, RecommendationItem item, int index, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 1, case 3 and default have identical bodies. Editing one CARD_TAP path leaves the
        // other two unchanged.
        switch (this.variant) {
            case 0: {
                Function3 callback = this.callback;
                RecommendationItem item = this.item;
                int index = this.index;
                callback.invoke(item, RecommendationAction.VIDEO_TAP, Integer.valueOf(index));
                return Unit.INSTANCE;
            }
            case 1: {
                Function3 callback = this.callback;
                RecommendationItem item = this.item;
                int index = this.index;
                callback.invoke(item, RecommendationAction.CARD_TAP, Integer.valueOf(index));
                return Unit.INSTANCE;
            }
            case 2: {
                Function3 callback = this.callback;
                RecommendationItem item = this.item;
                int index = this.index;
                callback.invoke(item, RecommendationAction.AUTHOR_TAP, Integer.valueOf(index));
                return Unit.INSTANCE;
            }
            case 3: {
                Function3 callback = this.callback;
                RecommendationItem item = this.item;
                int index = this.index;
                callback.invoke(item, RecommendationAction.CARD_TAP, Integer.valueOf(index));
                return Unit.INSTANCE;
            }
            default: {
                Function3 callback = this.callback;
                RecommendationItem item = this.item;
                int index = this.index;
                callback.invoke(item, RecommendationAction.CARD_TAP, Integer.valueOf(index));
                return Unit.INSTANCE;
            }
        }
    }
}
