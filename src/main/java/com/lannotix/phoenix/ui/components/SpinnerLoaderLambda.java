/*
 * Captures the spinner loader's arguments and replays loaderAnimationUpdateScope with them each
 * time the runtime invokes it with a Composer and an Integer.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Recomposes the spinner loader with the captured arguments.
public final class SpinnerLoaderLambda implements Function2 {
    public final Modifier modifier;
    public final long colorValue;
    public final float strokeWidth;
    public final int sizeIndex;
    public final int styleIndex;

    /**
     * Parameter order differs from call order. The float goes to strokeWidth, the two ints to
     * sizeIndex and styleIndex, and the long to colorValue. invoke then passes modifier,
     * colorValue, strokeWidth, sizeIndex and styleIndex.
     */
    public SpinnerLoaderLambda(float f, int i, int i2, long j, Modifier modifier) {
        this.modifier = modifier;
        this.colorValue = j;
        this.strokeWidth = f;
        this.sizeIndex = i;
        this.styleIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed, so a null second argument throws before the loader call.
        return SpinnerLoaderViewKt.loaderAnimationUpdateScope(this.modifier, this.colorValue, this.strokeWidth, this.sizeIndex, this.styleIndex, (Composer) obj, ((Integer) obj2).intValue());
    }
}
