package com.lannotix.phoenix.components;

import androidx.compose.material.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.lannotix.phoenix.models.Font;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one of two snackbar composables with every value it captured. A $variant of 0 calls
 * SnackbarView in this package. Any other value calls SnackbarView in
 * com.lannotix.phoenix.ui.components.
 */
public final class SnackbarComposable implements Function2 {
    // picks which SnackbarViewKt function the call is forwarded to
    public final int $variant;
    public final SnackbarData $snackbarData;
    public final Modifier $modifier;
    public final long $contentColor;
    public final Font $contentFont;
    public final Function2 $content;
    public final boolean $visible;
    public final Shape $shape;
    public final long $containerColor;
    public final long $actionColor;
    public final TextStyle $contentStyle;
    public final float $iconSize;
    public final Function2 $leadingIcon;
    public final float $startPadding;
    public final float $topPadding;
    public final float $endPadding;
    public final float $bottomPadding;
    public final float $cornerRadius;
    public final float $borderWidth;
    public final float $maxWidth;
    public final float $minHeight;
    public final float $maxHeight;
    /**
     * These four ints are passed through unchanged after the last size value, in the order
     * $changed, $changed1, $changed2, $default. Both targets take them by position, so they must
     * not be reordered.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $default;

    /**
     * The final int, i5, is the selector. The four ints before it fill $changed, $changed1,
     * $changed2 and $default in that order.
     */
    public SnackbarComposable(SnackbarData snackbarData, Modifier modifier, long j, Font font, Function2 function2,
                              boolean z, Shape shape, long j2, long j3, TextStyle textStyle, float f, Function2 function22,
                              float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, float f10,
                              int i, int i2, int i3, int i4, int i5) {
        this.$variant = i5;
        this.$snackbarData = snackbarData;
        this.$modifier = modifier;
        this.$contentColor = j;
        this.$contentFont = font;
        this.$content = function2;
        this.$visible = z;
        this.$shape = shape;
        this.$containerColor = j2;
        this.$actionColor = j3;
        this.$contentStyle = textStyle;
        this.$iconSize = f;
        this.$leadingIcon = function22;
        this.$startPadding = f2;
        this.$topPadding = f3;
        this.$endPadding = f4;
        this.$bottomPadding = f5;
        this.$cornerRadius = f6;
        this.$borderWidth = f7;
        this.$maxWidth = f8;
        this.$minHeight = f9;
        this.$maxHeight = f10;
        this.$changed = i;
        this.$changed1 = i2;
        this.$changed2 = i3;
        this.$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                // obj must be a Composer and obj2 a boxed Integer. Any other types throw
                // ClassCastException.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = this.$changed2;
                int i2 = this.$default;
                // The composer and the unboxed Integer always go last, after the captured flags.
                // For example, with $changed2 = 4 and $default = 8 the tail of the call is (…, 4,
                // 8, composer, intValue).
                SnackbarViewKt.SnackbarView(this.$snackbarData, this.$modifier, this.$contentColor, this.$contentFont, this.$content, this.$visible, this.$shape, this.$containerColor, this.$actionColor, this.$contentStyle, this.$iconSize, this.$leadingIcon, this.$startPadding, this.$topPadding, this.$endPadding, this.$bottomPadding, this.$cornerRadius, this.$borderWidth, this.$maxWidth, this.$minHeight, this.$maxHeight, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), RecomposeScopeImplKt.updateChangedFlags(i), i2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.$changed2;
                int i4 = this.$default;
                // This call takes exactly the same argument list as the case above. Only the
                // target function differs.
                com.lannotix.phoenix.ui.components.SnackbarViewKt.SnackbarView(this.$snackbarData, this.$modifier, this.$contentColor, this.$contentFont, this.$content, this.$visible, this.$shape, this.$containerColor, this.$actionColor, this.$contentStyle, this.$iconSize, this.$leadingIcon, this.$startPadding, this.$topPadding, this.$endPadding, this.$bottomPadding, this.$cornerRadius, this.$borderWidth, this.$maxWidth, this.$minHeight, this.$maxHeight, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), RecomposeScopeImplKt.updateChangedFlags(i3), i4);
                return Unit.INSTANCE;
        }
    }
}
