/*
 * Captures the arguments of one of two composables so the call can be replayed later with a
 * Composer. The first constructor fills variant 0 for SetRecommendationsItems, and the second
 * fills variant 1 for PinnedMessageView. Several Object fields hold different types per variant
 * and invoke casts them back, so what each field means depends on which constructor built the
 * instance. Both branches set bit 0 of the changed mask, pass it through updateChangedFlags and
 * pass the defaults mask unchanged.
 */
package app.compose.ui;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.chat.ui.compose.ChatRoomConversationsKt;
import com.lannotix.core.AdCache;
import com.lannotix.homepage.v3.model.RecommendationItem;
import com.lannotix.homepage.v3.ui.RecommendationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RecommendationsBlock implements Function2 {
    public final int variant;
    /**
     * Variant 0 stores the RecommendationItem here, and variant 1 stores the first String passed
     * to PinnedMessageView.
     */
    public final Object primary;
    public final boolean flag;
    /**
     * Passed third to SetRecommendationsItems but sixth to PinnedMessageView.
     */
    public final int index;
    /**
     * Variant 0 stores the Function3 action callback here, and variant 1 stores the second String.
     */
    public final Object secondary;
    public final boolean secondFlag;
    /**
     * Variant 0 stores the AdCache here, and variant 1 stores the Modifier.
     */
    public final Object cacheOrModifier;
    /**
     * Variant 0 stores the LazyStaggeredGridState here, and variant 1 stores the Function0 click
     * action.
     */
    public final Object stateOrAction;
    public final int changed;
    public final int defaults;

    public RecommendationsBlock(RecommendationItem recommendationItem, boolean flag, int index, Function3 onAction, boolean secondFlag, AdCache adCache, LazyStaggeredGridState lazyStaggeredGridState, int changed, int defaults) {
        this.variant = 0;
        this.primary = recommendationItem;
        this.flag = flag;
        this.index = index;
        this.secondary = onAction;
        this.secondFlag = secondFlag;
        this.cacheOrModifier = adCache;
        this.stateOrAction = lazyStaggeredGridState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Only the two constructors set variant, to 0 or 1, so the default branch serves variant
        // 1. Its casts succeed only because the second constructor filled the fields with matching
        // types.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // For example, changed 6 becomes 7 before updateChangedFlags. The defaults value
                // is forwarded as stored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RecommendationsKt.SetRecommendationsItems((RecommendationItem) this.primary, this.flag, this.index, (Function3) this.secondary, this.secondFlag, (AdCache) this.cacheOrModifier, (LazyStaggeredGridState) this.stateOrAction, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChatRoomConversationsKt.PinnedMessageView((String) this.primary, (String) this.secondary, this.flag, this.secondFlag, (Modifier) this.cacheOrModifier, this.index, (Function0) this.stateOrAction, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1, so invoke casts the shared Object fields to PinnedMessageView's parameter
     * types.
     */
    public RecommendationsBlock(String text, String secondText, boolean flag, boolean secondFlag, Modifier modifier, int index, Function0 onClick, int changed, int defaults) {
        this.variant = 1;
        this.primary = text;
        this.secondary = secondText;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.cacheOrModifier = modifier;
        this.index = index;
        this.stateOrAction = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
