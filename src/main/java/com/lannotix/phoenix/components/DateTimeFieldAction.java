/*
 * Captures a date-time field's states, format and change callback so that a parameterless call can
 * hand them to one of two handlers. The handler's return value is passed back unchanged.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;

import com.lannotix.common.models.DateTimeFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DateTimeFieldAction implements Function0 {
    // picks which DateTimeFieldViewKt function the call is forwarded to
    public final int $changed;
    public final MutableState $initialValue;
    public final DateTimeFormat $format;
    public final MutableState $dateState;
    public final MutableState $focusState;
    public final Function2 $onChange;
    public final MutableState $isFocused;

    @Override
    public final Object invoke() {
        // 0 goes to this package's handleDateTimeSelection. Any other value goes to
        // handleDateTimeFieldChange in ui.components, with the same argument order.
        switch (this.$changed) {
            case 0:
                MutableState mutableState = this.$dateState;
                MutableState mutableState2 = this.$focusState;
                return DateTimeFieldViewKt.handleDateTimeSelection(this.$initialValue, this.$format, mutableState, mutableState2, this.$onChange, this.$isFocused);
            default:
                MutableState mutableState3 = this.$dateState;
                MutableState mutableState4 = this.$focusState;
                return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.handleDateTimeFieldChange(this.$initialValue, this.$format, mutableState3, mutableState4, this.$onChange, this.$isFocused);
        }
    }

    /**
     * Parameters map in order to $initialValue, $format, $dateState, $focusState, $onChange and
     * $isFocused. The four MutableState parameters share a type, so a misordered call still
     * compiles. The final int is the selector.
     */
    public DateTimeFieldAction(MutableState mutableState, DateTimeFormat dateTimeFormat, MutableState mutableState2, MutableState mutableState3, Function2 function2, MutableState mutableState4, int i) {
        this.$changed = i;
        this.$initialValue = mutableState;
        this.$format = dateTimeFormat;
        this.$dateState = mutableState2;
        this.$focusState = mutableState3;
        this.$onChange = function2;
        this.$isFocused = mutableState4;
    }
}
