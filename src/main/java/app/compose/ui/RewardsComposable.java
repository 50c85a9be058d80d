/*
 * Replays one of two calls with stored arguments and a Composer supplied at invoke time. Variant 0
 * calls SpotlightKt.RewardsDataIconView_XO_JAsU with a Modifier, RewardsPointsData and a long. Any
 * other variant calls showMainTabsData on a MainChatFragmentV2 with a Theme and the same long.
 * target and payload are cast to the types the chosen branch expects. Neither call takes a
 * defaults mask, and only the changed mask passes through updateChangedFlags after bit 0 is set.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;
import com.lannotix.homepage.v3.model.RewardsPointsData;
import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.lannotix.phoenix.models.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardsComposable implements Function2 {
    public final int variant;
    public final Object target;
    public final Object payload;
    /**
     * Handed unchanged as the long argument to whichever target runs.
     */
    public final long packedValue;
    public final int changed;

    public RewardsComposable(Object target, Object payload, long packedValue, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
        this.packedValue = packedValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Although default is listed first, case 0 has no body and falls through to the code after
        // the switch. Every other variant returns from inside the default block.
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainChatFragmentV2.Companion companion = MainChatFragmentV2.Companion;
                long value = this.packedValue;
                MainChatFragmentV2 mainChatFragmentV2 = (MainChatFragmentV2)this.target;
                Theme theme = (Theme)this.payload;
                mainChatFragmentV2.showMainTabsData(theme, value, (Composer)composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Reached only for variant 0, so target must be a Modifier and payload must be
        // RewardsPointsData.
        Composer composer = (Composer)composerObj;
        ((Integer)changedObj).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SpotlightKt.RewardsDataIconView_XO_JAsU((Modifier)this.target, (RewardsPointsData)this.payload, this.packedValue, (Composer)composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
