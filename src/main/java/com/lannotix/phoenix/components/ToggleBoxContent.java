/*
 * Captures one SwitchImpl call made inside a box so it can be rerun with a new composer. invoke
 * casts the force argument to Number, then calls the SwitchImpl of the package picked by variant.
 * The box scope goes first, followed by the checked and enabled flags, the colors, the thumb state
 * and the interaction source. There is no defaults word; only changed is passed on, with bit 0
 * set.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for the switch body inside a box; {@code variant} picks the legacy or the
 * {@code ui.components} implementation.
 */
public final class ToggleBoxContent implements Function2 {
    public final int variant;
    /**
     * Captured because SwitchImpl takes the enclosing BoxScope as its first parameter, and a rerun
     * has no other way to reach it.
     */
    public final BoxScope boxScope;
    public final boolean checked;
    public final boolean enabled;
    public final SwitchColors colors;
    public final State thumbState;
    public final InteractionSource interactionSource;
    public final int changed;

    public ToggleBoxContent(BoxScope boxScope, boolean checked, boolean enabled, SwitchColors colors, State thumbState, InteractionSource interactionSource, int changed, int variant) {
        this.variant = variant;
        this.boxScope = boxScope;
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
        this.thumbState = thumbState;
        this.interactionSource = interactionSource;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        ((Number) forceArg).intValue();
        switch (this.variant) {
            case 0:
                // A stored changed of 2 arrives at SwitchImpl as updateChangedFlags(3).
                ToggleViewKt.SwitchImpl(this.boxScope, this.checked, this.enabled, this.colors, this.thumbState, this.interactionSource, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any non-zero variant uses the ui.components SwitchImpl with identical arguments.
            default:
                com.lannotix.phoenix.ui.components.ToggleViewKt.SwitchImpl(this.boxScope, this.checked, this.enabled, this.colors, this.thumbState, this.interactionSource, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
