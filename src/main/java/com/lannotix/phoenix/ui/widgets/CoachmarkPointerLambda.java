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
    public final Function2 $contentLambda;
    public final Function2 $overlayLambda;
    public final float $background;
    /**
     * Although typed as Enum, this field is cast to the VerticalAlignment of the chosen package in
     * both branches. A different enum throws ClassCastException.
     */
    public final Enum $eventHandlers;
    public final int $this_with;

    /**
     * Background is a float placed between overlayLambda and eventHandlers. Kind is the last
     * argument.
     */
    public CoachmarkPointerLambda(Object receiver, Modifier modifier, float tipSize, Object tipPosition,
            Function2 contentLambda, Function2 overlayLambda, float background, Enum eventHandlers, int thisWith,
            int kind) {
        $case = kind;
        $receiver = receiver;
        $modifier = modifier;
        $tipSize = tipSize;
        $tipPosition = tipPosition;
        $contentLambda = contentLambda;
        $overlayLambda = overlayLambda;
        $background = background;
        $eventHandlers = eventHandlers;
        $this_with = thisWith;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch ($case) {
            case 0:
                ((CoachmarkView.Pointer) $receiver).Coachmark($modifier, $tipSize,
                        (CoachmarkView.TipPosition) $tipPosition, $contentLambda, $overlayLambda, $background,
                        (CoachmarkView.VerticalAlignment) $eventHandlers, composer, RecomposeScopeImplKt.updateChangedFlags($this_with | 1));
                return Unit.INSTANCE;

            // Receiver, tipPosition and eventHandlers must all belong to
            // com.lannotix.phoenix.widgets for this branch.
            default:
                ((com.lannotix.phoenix.widgets.CoachmarkView.Pointer) $receiver).Coachmark($modifier, $tipSize,
                        (com.lannotix.phoenix.widgets.CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $background,
                        (com.lannotix.phoenix.widgets.CoachmarkView.VerticalAlignment) $eventHandlers,
                        composer, RecomposeScopeImplKt.updateChangedFlags($this_with | 1));
                return Unit.INSTANCE;
        }
    }
}
