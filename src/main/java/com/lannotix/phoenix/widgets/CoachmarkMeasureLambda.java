/*
 * Forwards a layout result to one of four helpers, together with two shared MutableState objects,
 * so the helper can read or write both states from the measurement. Variants 0 to 2 receive a
 * positioned element's LayoutCoordinates, and every other variant receives text layout output.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

// Layout callback over two states, shared by the coachmark buttons and the summary card text; the variant picks the body.
public final class CoachmarkMeasureLambda implements Function1 {
    /**
     * Passed as the first state argument to whichever helper the variant picks; the same object
     * goes to the helper on every invoke.
     */
    public final MutableState firstState;

    public final MutableState secondState;

    public final int variant;

    public CoachmarkMeasureLambda(MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                return CoachmarkViewKt.onCustomButtonPositioned(this.firstState, this.secondState, coordinates);
            }
            case 1: {
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                return CoachmarkViewKt.onEndButtonPositioned(this.firstState, this.secondState, coordinates);
            }
            case 2: {
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                return CoachmarkViewKt.onStartButtonPositioned(this.firstState, this.secondState, coordinates);
            }
            // Any variant other than 0, 1 or 2 lands here, so the argument must then be a
            // TextLayoutResult or the cast throws.
            default: {
                TextLayoutResult result = (TextLayoutResult) obj;
                return SummaryCardViewKt.onDetailTextLayout(this.firstState, this.secondState, result);
            }
        }
    }
}
