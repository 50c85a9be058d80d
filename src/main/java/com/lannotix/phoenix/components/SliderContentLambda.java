/*
 * Captures every argument of the slider composable and passes them, with a Composer and the
 * integer given to invoke, to one render helper. The arguments include the value range, step
 * count, tick marks and the thumb and track content lambdas. There is no kind field, so there is a
 * single target, and the helper's return value is returned as is.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Recomposes the slider view with the captured arguments.
 */
public final class SliderContentLambda implements Function2<Object, Object, Object> {
    /**
     * All three change-flag words are passed through unchanged, in the order changed, changed1,
     * changed2, ahead of the composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onValueChangeFinished;
    public final SliderColors colors;
    public final MutableInteractionSource interactionSource;
    public final int steps;
    /**
     * valueRange, steps and tickMarks are forwarded without being checked against each other or
     * against value.
     */
    public final ClosedFloatingPointRange valueRange;
    public final List tickMarks;
    public final Function3 thumb;
    public final Function3 track;

    public SliderContentLambda(float value, Function1 onValueChange, Modifier modifier, boolean enabled, Function0 onValueChangeFinished, SliderColors colors, MutableInteractionSource interactionSource, int steps, ClosedFloatingPointRange valueRange, List tickMarks, Function3 thumb, Function3 track, int changed, int changed1, int changed2) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.steps = steps;
        this.valueRange = valueRange;
        this.tickMarks = tickMarks;
        this.thumb = thumb;
        this.track = track;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The argument must be a non-null Integer. It goes to the helper as its last parameter,
        // after the composer.
        int intValue = (Integer) changedObj;
        int changed1 = this.changed1;
        int changed2 = this.changed2;
        return SliderViewKt.renderSliderView(this.value, this.onValueChange, this.modifier, this.enabled, this.onValueChangeFinished, this.colors, this.interactionSource, this.steps, this.valueRange, this.tickMarks, this.thumb, this.track, this.changed, changed1, changed2, composer, intValue);
    }
}
