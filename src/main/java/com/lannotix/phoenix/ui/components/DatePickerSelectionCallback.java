/*
 * A no-argument action bound to one MutableIntState; invoke passes that state to one of three
 * ListViewKt helpers, chosen by classId (0, 1 or any other value), and returns the helper's
 * result. The constructor takes the selector first.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class DatePickerSelectionCallback implements Function0 {
    public final int classId;
    public final MutableIntState intState;

    public DatePickerSelectionCallback(int i, MutableIntState mutableIntState) {
        this.classId = i;
        this.intState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MutableIntState state = this.intState;
                return ListViewKt.clearIntState(state);
            case 1:
                return ListViewKt.setIntStateToOne(this.intState);
            default:
                return ListViewKt.resetIntState(this.intState);
        }
    }
}
