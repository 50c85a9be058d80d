/*
 * Stores a divider's style, orientation, colour, thickness and indents so that one of two canvas
 * drawing routines can run later on a DrawScope, and returns its result.
 */
package com.lannotix.phoenix.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class DividerDrawAction implements Function1 {
    // picks which DividerViewKt function the call is forwarded to
    public final int $changed;
    public final long $color;
    /**
     * Held as Enum so the same class can carry either package's DividerView types. invoke casts
     * them to the target's types.
     */
    public final Enum $dividerStyle;
    public final float $thickness;
    public final Enum $dividerOrientation;
    public final float $endIndent;
    public final float $startIndent;

    /**
     * The order here differs from the fields: style, thickness, orientation, colour, end indent,
     * start indent, then the selector. Passing startIndent where f2 is expected compiles but swaps
     * the two indents.
     */
    public DividerDrawAction(Enum style, float f, Enum orientation, long j, float f2, float f3, int i) {
        this.$changed = i;
        this.$dividerStyle = style;
        this.$thickness = f;
        this.$dividerOrientation = orientation;
        this.$color = j;
        this.$endIndent = f2;
        this.$startIndent = f3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$changed) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                long j = this.$color;
                float f = this.$endIndent;
                Enum orientation = this.$dividerOrientation;
                // Variant 0 needs this package's DividerStyle and Orientation, and ui.components
                // values throw ClassCastException here.
                return DividerViewKt.dividerCanvasDrawBlock((DividerView.DividerStyle) this.$dividerStyle,
                        this.$thickness, (DividerView.Orientation) orientation, j, f, this.$startIndent, drawScope);
            default:
                DrawScope drawScope2 = (DrawScope) obj;
                long j2 = this.$color;
                float f2 = this.$endIndent;
                Enum orientation2 = this.$dividerOrientation;
                return com.lannotix.phoenix.ui.components.DividerViewKt.drawDividerCanvas(
                        (com.lannotix.phoenix.ui.components.DividerView.DividerStyle) this.$dividerStyle,
                        this.$thickness,
                        (com.lannotix.phoenix.ui.components.DividerView.Orientation) orientation2,
                        j2, f2, this.$startIndent, drawScope2);
        }
    }
}
