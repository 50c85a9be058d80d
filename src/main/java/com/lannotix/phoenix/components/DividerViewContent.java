/*
 * Keeps the arguments of one DividerView call so the runtime can rerun it with a fresh composer.
 * invoke casts the force argument to Number and then calls the DividerView chosen by variant. It
 * first casts the stored enums to that package's Orientation and DividerStyle. There is only one
 * changed word here; it gets bit 0 set and goes through updateChangedFlags, while defaults passes
 * as stored.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for the divider composable; {@code variant} picks the legacy or the
 * {@code ui.components} implementation.
 */
public final class DividerViewContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final long color;
    /**
     * Orientation and style are kept as plain Enum so either package's enum fits. A value from the
     * wrong package throws ClassCastException in invoke.
     */
    public final Enum orientation;
    public final Enum dividerStyle;
    public final float thickness;
    public final float startIndent;
    public final float endIndent;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public DividerViewContent(Modifier modifier, long color, Enum orientation, Enum dividerStyle, float thickness, float startIndent, float endIndent, Function2 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.orientation = orientation;
        this.dividerStyle = dividerStyle;
        this.thickness = thickness;
        this.startIndent = startIndent;
        this.endIndent = endIndent;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.variant) {
            case 0:
                ((Number) forceArg).intValue();
                // A stored changed of 0 reaches updateChangedFlags as 1, so the rerun always
                // carries bit 0.
                DividerViewKt.DividerView(this.modifier, this.color, (DividerView.Orientation) this.orientation, (DividerView.DividerStyle) this.dividerStyle, this.thickness, this.startIndent, this.endIndent, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Any non-zero variant uses the ui.components DividerView with the same argument
            // order.
            default:
                ((Number) forceArg).intValue();
                com.lannotix.phoenix.ui.components.DividerViewKt.DividerView(this.modifier, this.color, (com.lannotix.phoenix.ui.components.DividerView.Orientation) this.orientation, (com.lannotix.phoenix.ui.components.DividerView.DividerStyle) this.dividerStyle, this.thickness, this.startIndent, this.endIndent, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
