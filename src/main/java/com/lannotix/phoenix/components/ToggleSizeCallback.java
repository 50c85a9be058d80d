/*
 * Captures a State and the checked flag. When called with a Density, it returns the thumb offset
 * computed by the ToggleView handler of the package picked by variant: 0 for the legacy one and
 * any other value for ui.components.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

/**
 * Density-based callback for the toggle thumb; {@code variant} picks the legacy or the
 * {@code ui.components} implementation.
 */
public final class ToggleSizeCallback implements Function1 {
    public final int variant;
    public final State state;
    public final boolean checked;

    public ToggleSizeCallback(State state, boolean checked, int variant) {
        this.variant = variant;
        this.state = state;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object densityArg) {
        switch (this.variant) {
            case 0:
                return ToggleViewKt.computeThumbOffset$lambda$6$lambda$5$lambda$4(this.state, this.checked, (Density) densityArg);
            default:
                return com.lannotix.phoenix.ui.components.ToggleViewKt.computeThumbOffset$lambda$6$lambda$5$lambda$4(this.state, this.checked, (Density) densityArg);
        }
    }
}
