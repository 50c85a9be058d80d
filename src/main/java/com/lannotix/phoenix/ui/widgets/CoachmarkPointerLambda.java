package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * There are only two kinds. Kind 0 renders this package's Pointer, and every other value renders
 * the com.lannotix.phoenix.widgets Pointer.
 */
public final class CoachmarkPointerLambda implements Function2 {
    // Selects which coachmark package's pointer invoke() renders.
    public final int $case;
    public final Object $receiver;
    public final Modifier $modifier;
    public final float $tipSize;
    public final Object $tipPosition;
    public final Function2 $tip;
    public final Function2 $content;
    public final float $percent;
    /**
     * Although typed as Enum, this field is cast to the VerticalAlignment of the chosen package in
     * both branches. A different enum throws ClassCastException.
     */
    public final Enum $verticalAlignment;
    public final int $changed;

    /**
     * Percent is a float placed between content and verticalAlignment. Kind is the last
     * argument.
     */
    public CoachmarkPointerLambda(Object receiver, Modifier modifier, float tipSize, Object tipPosition,
            Function2 tip, Function2 content, float percent, Enum verticalAlignment, int changed,
            int kind) {
        $case = kind;
        $receiver = receiver;
        $modifier = modifier;
        $tipSize = tipSize;
        $tipPosition = tipPosition;
        $tip = tip;
        $content = content;
        $percent = percent;
        $verticalAlignment = verticalAlignment;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch ($case) {
            case 0:
                ((CoachmarkView.Pointer) $receiver).Coachmark($modifier, $tipSize,
                        (CoachmarkView.TipPosition) $tipPosition, $tip, $content, $percent,
                        (CoachmarkView.VerticalAlignment) $verticalAlignment, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;

            // Receiver, tipPosition and verticalAlignment must all belong to
            // com.lannotix.phoenix.widgets for this branch.
            default:
                ((com.lannotix.phoenix.widgets.CoachmarkView.Pointer) $receiver).Coachmark($modifier, $tipSize,
                        (com.lannotix.phoenix.widgets.CoachmarkView.TipPosition) $tipPosition, $tip,
                        $content, $percent,
                        (com.lannotix.phoenix.widgets.CoachmarkView.VerticalAlignment) $verticalAlignment,
                        composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
        }
    }
}
