/*
 * A two-argument Compose function that calls one of two SkeletonLoaderView composables again. It
 * passes the captured width, height, fraction, color, shape, enabled flag and modifier, plus the
 * composer supplied at call time. Variant 0 targets this package's composable and any other value
 * targets the ui.components one. Both receive the same arguments in the same order and return
 * Unit.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonLoaderLambda implements Function2 {
    public final int variant;
    public final Dp width;
    public final Dp height;
    public final float fraction;
    public final long color;
    public final Shape shape;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The variant comes last and is stored unchecked; other values never fail, they just select
     * the ui.components target.
     */
    public SkeletonLoaderLambda(Dp width, Dp height, float fraction, long color, Shape shape, boolean enabled, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.width = width;
        this.height = height;
        this.fraction = fraction;
        this.color = color;
        this.shape = shape;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                ((Integer) flagsArg).intValue();
                // changed gets its lowest bit set before updateChangedFlags, so 0 becomes 1;
                // defaults is passed on as captured.
                SkeletonLoaderViewKt.SkeletonLoaderView(this.width, this.height, this.fraction, this.color, this.shape, this.enabled, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) flagsArg).intValue();
                com.lannotix.phoenix.ui.components.SkeletonLoaderViewKt.SkeletonLoaderView(this.width, this.height, this.fraction, this.color, this.shape, this.enabled, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
