/*
 * A two-argument Compose function that calls one of two ImageIndicatorView composables again,
 * either this package's or the ui.components one. It passes every argument captured at
 * construction, plus the composer supplied at call time. The variant is fixed by constructor: the
 * one taking index first gives 0 and the one taking modifier first gives 1, matching each target's
 * parameter order. style is held as a plain Enum so either package's Style fits the one field, and
 * each branch casts it back to its own type. Both branches return Unit.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageIndicatorLambda implements Function2 {
    public final int variant;
    public final int index;
    public final Modifier modifier;
    public final Enum style;
    public final int count;
    public final long activeColor;
    public final long inactiveColor;
    public final int size;
    public final int changed;
    public final int defaults;

    /**
     * This is the variant 0 constructor. Its Style must be this package's, because case 0 casts to
     * that type.
     */
    public ImageIndicatorLambda(int index, Modifier modifier, ImageIndicatorView.Style style, int count, long activeColor, long inactiveColor, int size, int changed, int defaults) {
        this.variant = 0;
        this.index = index;
        this.modifier = modifier;
        this.style = style;
        this.count = count;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This is the variant 1 constructor, which invoke reaches through default and casts to the
     * ui.components Style.
     */
    public ImageIndicatorLambda(Modifier modifier, int index, com.lannotix.phoenix.ui.components.ImageIndicatorView.Style style, int count, long activeColor, long inactiveColor, int size, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.index = index;
        this.style = style;
        this.count = count;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags, so a captured 6
                // becomes 7; defaults is passed through unchanged.
                ImageIndicatorViewKt.ImageIndicatorView(this.index, this.modifier, (ImageIndicatorView.Style) this.style, this.count, this.activeColor, this.inactiveColor, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The call has the same shape as case 0, but modifier and index swap places to
                // match the ui.components signature.
                com.lannotix.phoenix.ui.components.ImageIndicatorViewKt.ImageIndicatorView(this.modifier, this.index, (com.lannotix.phoenix.ui.components.ImageIndicatorView.Style) this.style, this.count, this.activeColor, this.inactiveColor, this.size, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
