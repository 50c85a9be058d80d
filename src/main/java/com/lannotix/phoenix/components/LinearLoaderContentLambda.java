/*
 * Captures the arguments of a linear loader composable, including three packed color longs, two
 * integer sizes, a progress state holder, an amplitude and an animate flag. It composes the loader
 * again when invoked with a Composer. Kind 0 targets this package's loader and any other kind the
 * one in ui.components, both with the same argument order, and each invoke returns Unit.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes one of the two linear loader views, selected by {@code kind}.
 */
public final class LinearLoaderContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final long trackColor;
    public final long progressColor;
    public final int strokeWidth;
    public final int height;
    public final long backgroundColor;
    /**
     * Only the holder reference is captured, not its current value, so the loader receives the
     * same holder that later writes go to.
     */
    public final MutableState progressState;
    public final float amplitude;
    public final boolean animate;

    public LinearLoaderContentLambda(Modifier modifier, long trackColor, long progressColor, int strokeWidth, int height, long backgroundColor, MutableState progressState, float amplitude, boolean animate, int changed, int changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.strokeWidth = strokeWidth;
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.progressState = progressState;
        this.amplitude = amplitude;
        this.animate = animate;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                // The integer argument below is unboxed only as an Integer and its value is
                // dropped, so a null or non-Integer fails here.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // changed is passed with its lowest bit set, so 4 becomes 5, and changed1 is
                // passed unchanged.
                LinearLoaderViewKt.LinearLoaderView(this.modifier, this.trackColor, this.progressColor, this.strokeWidth, this.height, this.backgroundColor, this.progressState, this.amplitude, this.animate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                com.lannotix.phoenix.ui.components.LinearLoaderViewKt.LinearLoaderView(this.modifier, this.trackColor, this.progressColor, this.strokeWidth, this.height, this.backgroundColor, this.progressState, this.amplitude, this.animate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
