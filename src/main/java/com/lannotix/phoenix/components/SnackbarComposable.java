/*
 * Stores every argument of a snackbar call so the call can be repeated later from invoke with a
 * new Composer. Values go in once through the constructor and come out in the same order. Only the
 * three changed masks are transformed on the way out, and the Integer passed to invoke must unbox
 * but is not handed on.
 */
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
    /**
     * $snackbarData is forwarded without a null check, as is every other reference field.
     */
    public final SnackbarData $snackbarData;
    public final Modifier $modifier;
    public final long $linkColor;
    public final Font $font;
    /**
     * $action and $content are Function2 values passed through untouched. This class never calls
     * them.
     */
    public final Function2 $action;
    public final boolean $actionOnNewLine;
    public final Shape $shape;
    /**
     * $backgroundColor and $textColor are both long, like $linkColor, so a reordered constructor
     * call that swaps two colours still compiles.
     */
    public final long $backgroundColor;
    public final long $textColor;
    public final TextStyle $textStyle;
    public final float $elevation;
    public final Function2 $content;
    /**
     * The nine floats from $heightToFirstLine to $snackbarMinHeightTwoLines are passed by position
     * and share one type. A reordered constructor call compiles and silently moves one spacing
     * value into another.
     */
    public final float $heightToFirstLine;
    public final float $horizontalSpacing;
    public final float $horizontalSpacingButtonSide;
    public final float $separateButtonExtraY;
    public final float $snackbarVerticalPadding;
    public final float $textEndExtraSpacing;
    public final float $longButtonVerticalOffset;
    public final float $snackbarMinHeightOneLine;
    public final float $snackbarMinHeightTwoLines;
    /**
     * Each of the three masks goes through updateChangedFlags in invoke, and only $changed also
     * gets its lowest bit set first.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $default;

    /**
     * The final int, variant, is the selector. The four ints before it fill $changed, $changed1,
     * $changed2 and $default in that order.
     */
    public SnackbarComposable(SnackbarData snackbarData, Modifier modifier, long linkColor, Font font, Function2 action,
                              boolean actionOnNewLine, Shape shape, long backgroundColor, long textColor, TextStyle textStyle, float elevation, Function2 content,
                              float heightToFirstLine, float horizontalSpacing, float horizontalSpacingButtonSide, float separateButtonExtraY, float snackbarVerticalPadding, float textEndExtraSpacing, float longButtonVerticalOffset, float snackbarMinHeightOneLine, float snackbarMinHeightTwoLines,
                              int changed, int changed1, int changed2, int defaultMask, int variant) {
        this.$variant = variant;
        this.$snackbarData = snackbarData;
        this.$modifier = modifier;
        this.$linkColor = linkColor;
        this.$font = font;
        this.$action = action;
        this.$actionOnNewLine = actionOnNewLine;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$textColor = textColor;
        this.$textStyle = textStyle;
        this.$elevation = elevation;
        this.$content = content;
        this.$heightToFirstLine = heightToFirstLine;
        this.$horizontalSpacing = horizontalSpacing;
        this.$horizontalSpacingButtonSide = horizontalSpacingButtonSide;
        this.$separateButtonExtraY = separateButtonExtraY;
        this.$snackbarVerticalPadding = snackbarVerticalPadding;
        this.$textEndExtraSpacing = textEndExtraSpacing;
        this.$longButtonVerticalOffset = longButtonVerticalOffset;
        this.$snackbarMinHeightOneLine = snackbarMinHeightOneLine;
        this.$snackbarMinHeightTwoLines = snackbarMinHeightTwoLines;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks this package's SnackbarView. Values such as 1, 2 or -1 all pick the
        // ui.components one.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The call order is the twenty-one stored values, the composer, the three adjusted
                // masks, then $default as stored. A change to the target's signature must be made
                // in both branches.
                SnackbarViewKt.SnackbarView(this.$snackbarData, this.$modifier, this.$linkColor, this.$font, this.$action, this.$actionOnNewLine, this.$shape, this.$backgroundColor, this.$textColor, this.$textStyle, this.$elevation, this.$content, this.$heightToFirstLine, this.$horizontalSpacing, this.$horizontalSpacingButtonSide, this.$separateButtonExtraY, this.$snackbarVerticalPadding, this.$textEndExtraSpacing, this.$longButtonVerticalOffset, this.$snackbarMinHeightOneLine, this.$snackbarMinHeightTwoLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$changed2), this.$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same list as branch 0. No arguments are cast, so both targets must accept these
                // exact field types.
                com.lannotix.phoenix.ui.components.SnackbarViewKt.SnackbarView(this.$snackbarData, this.$modifier, this.$linkColor, this.$font, this.$action, this.$actionOnNewLine, this.$shape, this.$backgroundColor, this.$textColor, this.$textStyle, this.$elevation, this.$content, this.$heightToFirstLine, this.$horizontalSpacing, this.$horizontalSpacingButtonSide, this.$separateButtonExtraY, this.$snackbarVerticalPadding, this.$textEndExtraSpacing, this.$longButtonVerticalOffset, this.$snackbarMinHeightOneLine, this.$snackbarMinHeightTwoLines, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$changed2), this.$default);
                return Unit.INSTANCE;
        }
    }
}
