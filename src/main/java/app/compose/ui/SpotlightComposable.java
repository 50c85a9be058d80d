/*
 * Stores the arguments of one of two large composables and replays the call with a Composer given
 * at invoke time. Variant 0 feeds RecommendationsView three Flows, a PersistentList, a title, two
 * callbacks, a label and an AdCache. Variant 1 feeds WalletSummaryGroupWidget two
 * WalletSummaryItems, two MutableStates and five Function1 callbacks. Each constructor takes its
 * arguments in the same order as its target's parameters, and the shared Object fields are cast
 * back in invoke. Both calls take two changed masks and one defaults mask.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.core.AdCache;
import com.lannotix.homepage.v3.model.WalletSummaryItem;
import com.lannotix.homepage.v3.ui.RecommendationsKt;
import com.lannotix.homepage.v3.ui.SpotlightKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.flow.Flow;

public final class SpotlightComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Variant 0 stores the first Flow here, and variant 1 stores the first WalletSummaryItem.
     */
    public final Object firstSource;
    /**
     * Variant 0 stores the second Flow here, and variant 1 stores the second WalletSummaryItem.
     */
    public final Object secondSource;
    /**
     * Typed Function1 for both variants. It is the ninth argument to RecommendationsView and the
     * fourth to WalletSummaryGroupWidget.
     */
    public final Function1 callback;
    /**
     * Variant 0 stores the third Flow here, and variant 1 stores the secondCallback Function1.
     */
    public final Object thirdSource;
    /**
     * Variant 0 stores the PersistentList here, and variant 1 stores the first MutableState.
     */
    public final Object itemsOrState;
    /**
     * Variant 0 stores the title String here, and variant 1 stores the second MutableState.
     */
    public final Object titleOrState;
    /**
     * Variant 0 stores the label String here, and variant 1 stores the thirdCallback Function1.
     */
    public final Object labelOrCallback;
    /**
     * Typed as kotlin.Function so it can hold variant 0's Function3 action and variant 1's
     * Function1. invoke casts it to the type its branch needs.
     */
    public final Function actionHandler;
    public final boolean flag;
    /**
     * Variant 0 stores the AdCache here, and variant 1 stores the fifthCallback Function1.
     */
    public final Object adCacheOrCallback;
    public final int changed;
    /**
     * Goes through updateChangedFlags without the bit 0 change applied to the first mask.
     */
    public final int changedExtra;
    public final int defaults;

    /**
     * Sets variant 0. flag is the second parameter here and also the second argument to
     * RecommendationsView.
     */
    public SpotlightComposable(Modifier modifier, boolean flag, Flow firstFlow, Flow secondFlow, Flow thirdFlow, PersistentList items, String title, Function3 onAction, Function1 callback, String label, AdCache adCache, int changed, int changedExtra, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.flag = flag;
        this.firstSource = firstFlow;
        this.secondSource = secondFlow;
        this.thirdSource = thirdFlow;
        this.itemsOrState = items;
        this.titleOrState = title;
        this.actionHandler = onAction;
        this.callback = callback;
        this.labelOrCallback = label;
        this.adCacheOrCallback = adCache;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Only the first mask gets bit 0. For example, changed 2 and changedExtra 2 go in
                // as 3 and 2.
                int updateChangedFlagsExtra = RecomposeScopeImplKt.updateChangedFlags(this.changedExtra);
                RecommendationsKt.RecommendationsView(this.modifier, this.flag, (Flow) this.firstSource, (Flow) this.secondSource, (Flow) this.thirdSource, (PersistentList) this.itemsOrState, (String) this.titleOrState, (Function3) this.actionHandler, this.callback, (String) this.labelOrCallback, (AdCache) this.adCacheOrCallback, composer, updateChangedFlags, updateChangedFlagsExtra, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same mask handling as variant 0, so changes to one branch's flag handling
                // usually belong in both.
                int updateChangedFlagsExtra = RecomposeScopeImplKt.updateChangedFlags(this.changedExtra);
                SpotlightKt.WalletSummaryGroupWidget(this.modifier, (WalletSummaryItem) this.firstSource, (WalletSummaryItem) this.secondSource, this.callback, (Function1) this.thirdSource, (MutableState) this.itemsOrState, (MutableState) this.titleOrState, (Function1) this.labelOrCallback, (Function1) this.actionHandler, this.flag, (Function1) this.adCacheOrCallback, composer, updateChangedFlags, updateChangedFlagsExtra, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1. The order of these parameters matches WalletSummaryGroupWidget's, so each
     * field lines up with its cast in the default branch.
     */
    public SpotlightComposable(Modifier modifier, WalletSummaryItem firstSummary, WalletSummaryItem secondSummary, Function1 callback, Function1 secondCallback, MutableState firstState, MutableState secondState, Function1 thirdCallback, Function1 fourthCallback, boolean flag, Function1 fifthCallback, int changed, int changedExtra, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.firstSource = firstSummary;
        this.secondSource = secondSummary;
        this.callback = callback;
        this.thirdSource = secondCallback;
        this.itemsOrState = firstState;
        this.titleOrState = secondState;
        this.labelOrCallback = thirdCallback;
        this.actionHandler = fourthCallback;
        this.flag = flag;
        this.adCacheOrCallback = fifthCallback;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }
}
