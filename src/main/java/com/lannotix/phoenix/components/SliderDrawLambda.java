/*
 * A one-argument function that draws a slider track: given a DrawScope, it calls
 * SliderDefaults.drawTrack with the captured slider state, four colors, tick fractions and step
 * count, and returns the result. It has no variants, so every call uses the same captures.
 */
package com.lannotix.phoenix.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SliderDrawLambda implements Function1 {
    public final SliderState sliderState;
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    public final long activeTickColor;
    public final long inactiveTickColor;
    public final List tickFractions;
    public final int steps;

    public SliderDrawLambda(SliderState sliderState, long activeTrackColor, long inactiveTrackColor, long activeTickColor, long inactiveTickColor, List tickFractions, int steps) {
        this.sliderState = sliderState;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.activeTickColor = activeTickColor;
        this.inactiveTickColor = inactiveTickColor;
        this.tickFractions = tickFractions;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object input) {
        // The argument must be a DrawScope; anything else throws ClassCastException at this cast.
        return SliderDefaults.drawTrack(this.sliderState, this.activeTrackColor, this.inactiveTrackColor, this.activeTickColor, this.inactiveTickColor, this.tickFractions, this.steps, (DrawScope) input);
    }
}
