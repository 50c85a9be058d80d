/*
 * Passes one captured color, packed in a long, to one of several draw helpers together with the
 * draw scope received on invoke.
 */
package com.lannotix.phoenix.components;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.lannotix.phoenix.widgets.SummaryCardViewKt;

import kotlin.jvm.functions.Function1;

/**
 * Drawing callbacks that capture a single packed color, selected by {@code kind}.
 */
public final class DrawColorLambda implements Function1<Object, Object> {
    public final int kind;
    public final long color;

    public DrawColorLambda(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 expect a DrawScope and kind 5 a CacheDrawScope. Any other kind ignores the
        // argument and returns the color itself, boxed as a Long.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 use this package's stepper ring helpers, and kinds 2 and 3 use the
                // ones in ui.components.
                return InputStepperViewKt.drawIncrementRing(this.color, (DrawScope) obj);
            case 1:
                return InputStepperViewKt.drawDecrementRing(this.color, (DrawScope) obj);
            case 2:
                return com.lannotix.phoenix.ui.components.InputStepperViewKt.drawIncrementRing(this.color, (DrawScope) obj);
            case 3:
                return com.lannotix.phoenix.ui.components.InputStepperViewKt.drawDecrementRing(this.color, (DrawScope) obj);
            case 4:
                return SummaryCardViewKt.chevronViewDrawScope(this.color, (DrawScope) obj);
            case 5:
                return SummaryCardViewKt.chevronViewDrawCache(this.color, (CacheDrawScope) obj);
            default:
                return this.color;
        }
    }
}
