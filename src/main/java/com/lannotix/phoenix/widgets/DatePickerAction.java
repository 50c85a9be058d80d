/*
 * Runs one of two date picker callbacks with no arguments, giving the stored Function3 and
 * MutableState to either the state-change handler or the state-commit handler.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DatePickerAction implements Function0 {
    // Selects which date picker callback is run.
    public final int index;
    public final Function3 block;
    public final MutableState state;

    public DatePickerAction(Function3 function3, MutableState mutableState, int index) {
        this.index = index;
        this.block = function3;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 selects the change handler, and every other index selects the commit handler.
        switch (this.index) {
            case 0:
                return DatePickerViewKt.onDatePickerViewStateChange(this.block, this.state);
            default:
                return DatePickerViewKt.onDatePickerViewStateCommit(this.block, this.state);
        }
    }
}
