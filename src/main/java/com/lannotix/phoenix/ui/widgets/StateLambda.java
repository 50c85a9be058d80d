/*
 * A one-argument function object that casts its argument according to kind and forwards it,
 * together with a captured MutableState, to one of four static callbacks.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function1 {
    // Selects which state callback invoke() calls.
    public final int $case;
    /**
     * This field is typed as MutableState, but the default branch casts it to MutableIntState. For
     * kind 3 or any unknown kind, the constructor must therefore receive an object that is also a
     * MutableIntState.
     */
    public final MutableState $this_with;

    public StateLambda(MutableState state, int kind) {
        $case = kind;
        $this_with = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch ($case) {
            case 0:
                return CoachmarkViewKt$CoachmarkView$3$1.onCoachmarkPositioned($this_with, (LayoutCoordinates) p1);
            case 1:
                // Unboxing throws NullPointerException on null and ClassCastException on a
                // non-Boolean argument.
                boolean booleanValue = (Boolean) p1;
                return ContentCardHorizontalViewKt.setPreviewCheckedState($this_with, booleanValue);
            case 2:
                return SummaryCardViewKt.drawSummaryDetailContent($this_with, (ContentDrawScope) p1);
            default:
                // Here the value comes before the state, the reverse of the other branches.
                return SegmentedProgressBarGroupViewKt.setSegmentIndex((Integer) p1, (MutableIntState) $this_with);
        }
    }
}
