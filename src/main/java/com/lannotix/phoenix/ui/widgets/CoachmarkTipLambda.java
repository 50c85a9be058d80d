/*
 * A two-argument composable function that captures a coachmark receiver and its layout arguments.
 * On invoke() it casts them to the placement type for its kind and calls that type's static
 * invokeCoachmarkContainer with the Composer and flags from the runtime. The receiver and tip
 * position are held as Object so one class can carry types from either widgets package. Because
 * the casts happen only at invoke time, a receiver that does not match its kind passes
 * construction and then fails with ClassCastException on the first call. The container call's
 * result is returned as is.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 to 5 render this package's CoachmarkView placements, and kinds 6 to 11 render the same
 * placements from com.lannotix.phoenix.widgets. Both blocks use the order Bottom, BottomEnd,
 * BottomStart, Top, TopEnd, TopStart.
 */
public final class CoachmarkTipLambda implements Function2 {
    // Selects which coachmark placement invoke() renders.
    public final int $case;
    /**
     * This is cast according to the kind: for kind 3 it must be this package's CoachmarkView.Top,
     * and for kind 9 it must be the Top from com.lannotix.phoenix.widgets.
     */
    public final Object $receiver;
    public final Modifier $modifier;
    public final float $tipSize;
    /**
     * This must be the TipPosition from the same package as the receiver, because each branch
     * casts both values to a single package's types.
     */
    public final Object $tipPosition;
    public final Function2 $contentLambda;
    public final Function2 $overlayLambda;
    /**
     * This int is passed unchanged as the argument after the two lambdas, and invoke() never reads
     * it otherwise.
     */
    public final int $this_with;

    /**
     * The constructor stores its values with no cast or check, so it accepts any receiver for any
     * kind.
     */
    public CoachmarkTipLambda(Object receiver, Modifier modifier, float tipSize, Object tipPosition,
            Function2 contentLambda, Function2 overlayLambda, int thisWith, int kind) {
        $case = kind;
        $receiver = receiver;
        $modifier = modifier;
        $tipSize = tipSize;
        $tipPosition = tipPosition;
        $contentLambda = contentLambda;
        $overlayLambda = overlayLambda;
        $this_with = thisWith;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // These flags come from the runtime on every call and are passed straight through,
        // separate from the captured $this_with.
        int flags = (Integer) p2;
        // Because the six-placement sequence repeats, a widgets-package kind is this package's
        // kind plus 6: BottomStart is kind 2 here and kind 8 for com.lannotix.phoenix.widgets.
        switch ($case) {
            case 0:
                return CoachmarkView.Bottom.invokeCoachmarkContainer((CoachmarkView.Bottom) $receiver, $modifier,
                        $tipSize, (CoachmarkView.TipPosition) $tipPosition, $contentLambda, $overlayLambda,
                        $this_with, composer, flags);
            case 1:
                return CoachmarkView.BottomEnd.invokeCoachmarkContainer((CoachmarkView.BottomEnd) $receiver,
                        $modifier, $tipSize, (CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
            case 2:
                return CoachmarkView.BottomStart.invokeCoachmarkContainer((CoachmarkView.BottomStart) $receiver,
                        $modifier, $tipSize, (CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
            case 3:
                return CoachmarkView.Top.invokeCoachmarkContainer((CoachmarkView.Top) $receiver, $modifier,
                        $tipSize, (CoachmarkView.TipPosition) $tipPosition, $contentLambda, $overlayLambda,
                        $this_with, composer, flags);
            case 4:
                return CoachmarkView.TopEnd.invokeCoachmarkContainer((CoachmarkView.TopEnd) $receiver, $modifier,
                        $tipSize, (CoachmarkView.TipPosition) $tipPosition, $contentLambda, $overlayLambda,
                        $this_with, composer, flags);
            case 5:
                return CoachmarkView.TopStart.invokeCoachmarkContainer((CoachmarkView.TopStart) $receiver,
                        $modifier, $tipSize, (CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
            // From here the casts target the com.lannotix.phoenix.widgets types. These are
            // different classes from the same-named nested types cast in kinds 0 to 5.
            case 6:
                return com.lannotix.phoenix.widgets.CoachmarkView.Bottom.invokeCoachmarkContainer(
                        (com.lannotix.phoenix.widgets.CoachmarkView.Bottom) $receiver, $modifier, $tipSize,
                        (com.lannotix.phoenix.widgets.CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
            case 7:
                return com.lannotix.phoenix.widgets.CoachmarkView.BottomEnd.invokeCoachmarkContainer(
                        (com.lannotix.phoenix.widgets.CoachmarkView.BottomEnd) $receiver, $modifier, $tipSize,
                        (com.lannotix.phoenix.widgets.CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
            case 8:
                return com.lannotix.phoenix.widgets.CoachmarkView.BottomStart.invokeCoachmarkContainer(
                        (com.lannotix.phoenix.widgets.CoachmarkView.BottomStart) $receiver, $modifier, $tipSize,
                        (com.lannotix.phoenix.widgets.CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
            case 9:
                return com.lannotix.phoenix.widgets.CoachmarkView.Top.invokeCoachmarkContainer(
                        (com.lannotix.phoenix.widgets.CoachmarkView.Top) $receiver, $modifier, $tipSize,
                        (com.lannotix.phoenix.widgets.CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
            case 10:
                return com.lannotix.phoenix.widgets.CoachmarkView.TopEnd.invokeCoachmarkContainer(
                        (com.lannotix.phoenix.widgets.CoachmarkView.TopEnd) $receiver, $modifier, $tipSize,
                        (com.lannotix.phoenix.widgets.CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
            // The default covers kind 11 and every unknown kind, so a bad kind number reaches the
            // TopStart cast and fails unless the receiver is that type.
            default:
                return com.lannotix.phoenix.widgets.CoachmarkView.TopStart.invokeCoachmarkContainer(
                        (com.lannotix.phoenix.widgets.CoachmarkView.TopStart) $receiver, $modifier, $tipSize,
                        (com.lannotix.phoenix.widgets.CoachmarkView.TipPosition) $tipPosition, $contentLambda,
                        $overlayLambda, $this_with, composer, flags);
        }
    }
}
