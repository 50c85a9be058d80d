/*
 * Captures the value, stepper state, enabled flag, change callback and the count, error, focus and
 * text holders, and passes them all in one fixed order to a stepper click handler on each
 * no-argument invoke. Kind 0 calls the increment handler and any other kind the decrement handler.
 * The handler's result is not used, and Unit is returned.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Increment or decrement action of the input stepper, selected by {@code kind}.
 */
public final class InputStepperStateLambda implements Function0<Object> {
    public final int kind;
    public final int value;
    public final InputStepperView.State state;
    public final boolean enabled;
    public final Function1 onChange;
    /**
     * count is a MutableIntState, unlike the other holders. Both handlers receive this same
     * captured holder.
     */
    public final MutableIntState count;
    public final MutableState errorState;
    public final MutableState focusState;
    public final MutableState textState;

    public InputStepperStateLambda(int value, InputStepperView.State state, boolean enabled, Function1 onChange, MutableIntState count, MutableState errorState, MutableState focusState, MutableState textState, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
        this.count = count;
        this.errorState = errorState;
        this.focusState = focusState;
        this.textState = textState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                InputStepperViewKt.handleIncrementClick(this.value, this.state, this.enabled, this.onChange, this.count, this.errorState, this.focusState, this.textState);
                return Unit.INSTANCE;
            }
            default: {
                InputStepperViewKt.handleDecrementClick(this.value, this.state, this.enabled, this.onChange, this.count, this.errorState, this.focusState, this.textState);
                return Unit.INSTANCE;
            }
        }
    }
}
