/*
 * Handles the two stepper buttons with one class: id 0 calls onIncrementClicked and any other id
 * calls onDecrementClicked. Both receive the same captured index, stepper state, enabled flag,
 * value callback, int state and three MutableState delegates in the same order. They therefore act
 * on whatever state objects the creator passes in.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InputStepperLambda implements Function0 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    public final int $index;
    public final InputStepperView.State $state;
    public final boolean $enabled;
    public final Function1 $onValueChange;
    public final MutableIntState $valueState;
    public final MutableState $countState$delegate;
    public final MutableState $isAddEnable$delegate;
    public final MutableState $isRemovecEnable$delegate;

    /**
     * The first parameter, named model, is stored as $index. The three MutableState arguments
     * become the count, add-enabled and remove-enabled delegates in that order, and swapping them
     * still compiles.
     */
    public InputStepperLambda(int model, InputStepperView.State state, boolean enabled, Function1 function1, MutableIntState valueState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i2) {
        this.lambdaId = i2;
        this.$index = model;
        this.$state = state;
        this.$enabled = enabled;
        this.$onValueChange = function1;
        this.$valueState = valueState;
        this.$countState$delegate = mutableState;
        this.$isAddEnable$delegate = mutableState2;
        this.$isRemovecEnable$delegate = mutableState3;
    }

    @Override
    public final Object invoke() {
        // invoke takes no arguments, so all input comes from these fields.
        switch (this.lambdaId) {
            case 0:
                return InputStepperViewKt.onIncrementClicked(this.$index, this.$state, this.$enabled, this.$onValueChange, this.$valueState, this.$countState$delegate, this.$isAddEnable$delegate, this.$isRemovecEnable$delegate);
            default:
                return InputStepperViewKt.onDecrementClicked(this.$index, this.$state, this.$enabled, this.$onValueChange, this.$valueState, this.$countState$delegate, this.$isAddEnable$delegate, this.$isRemovecEnable$delegate);
        }
    }
}
