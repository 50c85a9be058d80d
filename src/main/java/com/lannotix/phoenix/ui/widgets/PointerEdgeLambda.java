package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PointerEdgeLambda implements Function2 {
    // Selects which coachmark package's pointer edge invoke() renders.
    public final int $case;
    public final Object $align;
    public final long $tipSize;
    public final int $this_with;
    public final int $default;

    /**
     * Kind is the fourth argument. TipSize is a long here, while the other coachmark lambdas take
     * it as a float.
     */
    public PointerEdgeLambda(long tipSize, int thisWith, int defaults, int kind, Object align) {
        $case = kind;
        $align = align;
        $tipSize = tipSize;
        $this_with = thisWith;
        $default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // Kind 0 uses this package's updateTip and PointerEdge, and every other value uses
        // com.lannotix.phoenix.widgets. $align must be the PointerEdge of the chosen package.
        switch ($case) {
            case 0:
                return CoachmarkViewKt.updateTip((CoachmarkView.PointerEdge) $align, $tipSize, $this_with, $default,
                        composer, intValue);
            default:
                return com.lannotix.phoenix.widgets.CoachmarkViewKt.updateTip(
                        (com.lannotix.phoenix.widgets.CoachmarkView.PointerEdge) $align, $tipSize, $this_with,
                        $default, composer, intValue);
        }
    }
}
