/*
 * Stores the full argument list of an input stepper composable so it can be composed again from
 * the Composer passed to invoke. The state enum and both icon models are held under general types
 * because each package defines its own State and IconView.Model classes, and each branch casts to
 * its own package's classes. Every invoke returns Unit.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes one of the two input stepper views, selected by {@code kind}.
 */
public final class InputStepperContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    /**
     * Must be an InputStepperView.State from the package that matches kind, or the cast in invoke
     * throws ClassCastException.
     */
    public final Enum stateEnum;
    /**
     * minValue, maxValue and defaultValue are passed through here without any range check.
     */
    public final int minValue;
    public final int maxValue;
    public final int defaultValue;
    public final boolean enabled;
    public final boolean readOnly;
    public final Object startIcon;
    public final Object endIcon;
    public final Function1 onValueChange;

    public InputStepperContentLambda(Modifier modifier, Enum stateEnum, int minValue, int maxValue, int defaultValue, boolean enabled, boolean readOnly, Object startIcon, Object endIcon, Function1 onValueChange, int changed, int changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.stateEnum = stateEnum;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Kind 0 renders this package's stepper and any other kind updates the ui.components one.
        // Both get identical arguments; the first change-flag word gets its force bit.
        switch (this.kind) {
            case 0: {
                // The integer argument is unboxed and then discarded, so it must be a non-null
                // Integer even though its value has no effect. Only the captured flag words reach
                // the stepper.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags, so a captured 6 goes
                // in as 7, while changed1 is passed untouched.
                InputStepperViewKt.InputStepperView(this.modifier, (InputStepperView.State) this.stateEnum, this.minValue, this.maxValue, this.defaultValue, this.enabled, this.readOnly, (IconView.Model) this.startIcon, (IconView.Model) this.endIcon, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                com.lannotix.phoenix.ui.components.InputStepperViewKt.InputStepperView(this.modifier, (com.lannotix.phoenix.ui.components.InputStepperView.State) this.stateEnum, this.minValue, this.maxValue, this.defaultValue, this.enabled, this.readOnly, (com.lannotix.phoenix.ui.components.IconView.Model) this.startIcon, (com.lannotix.phoenix.ui.components.IconView.Model) this.endIcon, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
