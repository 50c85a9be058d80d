/*
 * A two-argument Compose function that calls a RadioButtonView again with the captured modifier,
 * selection, enabled flag, colors, packed long, interaction source and click callback. It also
 * passes the composer supplied at call time. The single constructor takes the variant directly, so
 * the caller must supply colors of the Colors type from the package that variant selects; colors
 * is held as Object so any of the three types fits. Each branch returns Unit.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RadioButtonLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final Object colors;
    public final long packedValue;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * variant is stored as given with no range check, so any value other than 0 or 1 selects the
     * com.brirazo target.
     */
    public RadioButtonLambda(Modifier modifier, boolean selected, boolean enabled, Object colors, long packedValue, MutableInteractionSource interactionSource, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.colors = colors;
        this.packedValue = packedValue;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every variant restarts a RadioButtonView with changed (its lowest bit set) and
        // defaults: 0 this package's, 1 the ui.components one, any other the brirazo one.
        switch (this.variant) {
            case 0: {
                ((Integer) flagsArg).intValue();
                // The Colors cast must match this package's type; a colors object from another
                // package throws ClassCastException here.
                RadioButtonViewKt.RadioButtonView(this.modifier, this.selected, this.enabled, (RadioButtonView.Colors) this.colors, this.packedValue, this.interactionSource, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) flagsArg).intValue();
                // The argument list is identical to case 0; only the target package and its Colors
                // type differ.
                com.lannotix.phoenix.ui.components.RadioButtonViewKt.RadioButtonView(this.modifier, this.selected, this.enabled, (com.lannotix.phoenix.ui.components.RadioButtonView.Colors) this.colors, this.packedValue, this.interactionSource, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default:
                ((Integer) flagsArg).intValue();
                // The flag computation is moved into a local before the call, with the same result
                // as the inline form above: a changed of 4 gives updateChangedFlags(5).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.brirazo.libs.ui.components.RadioButtonViewKt.RadioButtonView(this.modifier, this.selected, this.enabled, (com.brirazo.libs.ui.components.RadioButtonView.Colors) this.colors, this.packedValue, this.interactionSource, this.onClick, (Composer) composerArg, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
