/*
 * Turns a one-argument callback that receives a boxed integer into a call to one of two day-index
 * resolvers. Both resolvers get the same captured date bounds, selection and display state
 * holders, expansion flag and selection callback, and the field kind picks the resolver on each
 * call.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;

public final class ActionClickHandler implements Function1<Object, Object> {
    public final int kind;
    public final LocalDate minDate;
    public final LocalDate maxDate;
    public final MutableState selectedDate;
    public final MutableState displayMonth;
    public final MutableState expanded;
    public final Function1 onDateSelected;

    public ActionClickHandler(LocalDate minDate, LocalDate maxDate, MutableState selectedDate, MutableState displayMonth, MutableState expanded, Function1 onDateSelected, int kind) {
        this.kind = kind;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.selectedDate = selectedDate;
        this.displayMonth = displayMonth;
        this.expanded = expanded;
        this.onDateSelected = onDateSelected;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument must be a non-null Integer: a null fails while unboxing with a
        // NullPointerException, and any other type fails the cast before the switch runs.
        int intValue = (Integer) obj;
        switch (kind) {
            case 0:
                return DateTimeFieldViewKt.resolveDayIndex(this.minDate, this.maxDate, this.selectedDate, this.displayMonth, this.expanded, this.onDateSelected, intValue);
            // Any kind other than 0, including negative values, uses the resolver in the
            // ui.components package.
            default:
                return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.resolveSnappedDayIndex(this.minDate, this.maxDate, this.selectedDate, this.displayMonth, this.expanded, this.onDateSelected, intValue);
        }
    }
}
