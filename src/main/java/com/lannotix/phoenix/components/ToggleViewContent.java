/*
 * Captures one ToggleView call so it can be replayed with a fresh composer. invoke checks that the
 * force argument is a Number, then calls the ToggleView of the package chosen by variant. It
 * passes the stored checked flag, modifier, enabled flag, interaction source, colors and change
 * callback in that order.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for the toggle composable; {@code variant} picks the legacy or the
 * {@code ui.components} implementation.
 */
public final class ToggleViewContent implements Function2 {
    public final int variant;
    public final boolean checked;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final SwitchColors colors;
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    /**
     * variant comes last. The callback and the interaction source are stored by reference, so a
     * rerun uses the same objects the caller supplied.
     */
    public ToggleViewContent(boolean checked, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, SwitchColors colors, Function1 onCheckedChange, int changed, int defaults, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        // forceArg must be a Number; changed gets its force bit and defaults goes through as
        // stored.
        ((Number) forceArg).intValue();
        switch (this.variant) {
            case 0:
                // With a stored changed of 2, the call receives updateChangedFlags(3).
                ToggleViewKt.ToggleView(this.checked, this.modifier, this.enabled, this.interactionSource, this.colors, this.onCheckedChange, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Any non-zero variant, negative ones included, calls the ui.components ToggleView
            // with the same arguments.
            default:
                com.lannotix.phoenix.ui.components.ToggleViewKt.ToggleView(this.checked, this.modifier, this.enabled, this.interactionSource, this.colors, this.onCheckedChange, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
