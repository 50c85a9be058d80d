/*
 * Replays one of five group composables: chip, label, content card, horizontal content card or
 * product tile. Each takes the same modifier, item list and orientation. The Compose runtime calls
 * invoke with a Composer and an Integer; the Integer is unboxed but otherwise unused, and the
 * stored changed flags are passed instead. Each branch returns Unit after the call.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.ui.base.Orientation;
import com.lannotix.phoenix.ui.widgets.ContentCardGroupViewKt;
import com.lannotix.phoenix.ui.widgets.ContentCardHorizontalGroupViewKt;
import com.lannotix.phoenix.ui.widgets.ProductTileGroupViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes one of the group views; caseIndex selects which one.
public final class GroupViewLambda implements Function2 {
    /**
     * 0 is the chip group, 1 the label group, 2 the content card group and 3 the horizontal
     * content card group. Any other value selects the product tile group.
     */
    public final int caseIndex;
    public final Modifier modifier;
    public final List items;
    public final Orientation orientation;
    /**
     * Bit flags captured when the group was first composed. invoke ORs in 1 before handing them to
     * updateChangedFlags, so bit 0 is always set on the replayed call; for example, a stored 6
     * becomes 7.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of every group call.
     */
    public final int defaultMask;

    /**
     * Parameter order differs from field order: the last int picks the view, and the two before it
     * become changed and defaultMask.
     */
    public GroupViewLambda(Modifier modifier, List items, Orientation orientation, int changed, int defaultMask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.items = items;
        this.orientation = orientation;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unboxing the Integer still throws on null even though its value is dropped. The
                // replayed call uses the stored changed value, not the incoming one.
                ChipGroupViewKt.ChipGroupView(this.modifier, this.items, this.orientation, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                // Returns Unit.INSTANCE regardless of what the group call yields, which satisfies
                // the Object return of Function2.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LabelGroupViewKt.LabelGroupView(this.modifier, this.items, this.orientation, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentCardGroupViewKt.ContentCardGroupView(this.modifier, this.items, this.orientation, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentCardHorizontalGroupViewKt.ContentCardHorizontalGroupView(this.modifier, this.items, this.orientation, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            // Any case number above 3 or below 0 lands here and composes the product tile group.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductTileGroupViewKt.ProductTileGroupView(this.modifier, this.items, this.orientation, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}
