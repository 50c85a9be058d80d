/*
 * A two-argument Compose function serving two unrelated targets: variant 0 calls
 * SliderDefaults.updateKnob and variant 1 calls updateAccordionGroupView, and each returns the
 * target's result. The untyped first, second and third fields hold different types per variant,
 * set by the constructor that built the instance, and each branch casts them back. Unlike the
 * other lambdas in this package that call a composable again, this one passes changed and defaults
 * unmodified. It also passes on the Integer argument, leaving any flag adjustment to the target.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.lannotix.phoenix.widgets.AccordionGroupViewKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Object first;
    public final boolean enabled;
    public final long packedValue;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * Variant 1 stores the list in first, the shape in second and the border stroke in third.
     */
    public SliderLambda(Modifier modifier, List list, boolean enabled, long packedValue, Shape shape, BorderStroke borderStroke, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.first = list;
        this.enabled = enabled;
        this.packedValue = packedValue;
        this.second = shape;
        this.third = borderStroke;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 0 stores the SliderDefaults instance in first, the interaction source in second and
     * the slider colors in third.
     */
    public SliderLambda(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, Modifier modifier, SliderColors sliderColors, boolean enabled, long packedValue, int changed, int defaults) {
        this.variant = 0;
        this.first = sliderDefaults;
        this.second = mutableInteractionSource;
        this.modifier = modifier;
        this.third = sliderColors;
        this.enabled = enabled;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                int changedFlags = this.changed;
                int defaultFlags = this.defaults;
                // The SliderDefaults instance is passed as an explicit first argument to a static
                // call, not used as the receiver.
                return SliderDefaults.updateKnob((SliderDefaults) this.first, (MutableInteractionSource) this.second, this.modifier, (SliderColors) this.third, this.enabled, this.packedValue, changedFlags, defaultFlags, (Composer) composerArg, ((Integer) flagsArg).intValue());
            }
            default: {
                int changedFlags = this.changed;
                int defaultFlags = this.defaults;
                // The Integer argument is unboxed here and passed as the last parameter, after the
                // composer.
                return AccordionGroupViewKt.updateAccordionGroupView(this.modifier, (List) this.first, this.enabled, this.packedValue, (Shape) this.second, (BorderStroke) this.third, changedFlags, defaultFlags, (Composer) composerArg, ((Integer) flagsArg).intValue());
            }
        }
    }
}
