/*
 * Maps an integer position to an entry from the shared CalendarState, either a day through
 * CalendarState.dayAt or a month through DatePickerViewKt.calendarMonthAt.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function1;

public final class CalendarDayHandler implements Function1 {
    // Selects which lookup is run for the given position.
    public final int index;
    public final CalendarState state;

    public CalendarDayHandler(CalendarState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer, because unboxing a null throws
        // NullPointerException.
        int intValue = ((Integer) obj).intValue();
        switch (this.index) {
            case 0:
                return CalendarState.dayAt(this.state, intValue);
            default:
                return DatePickerViewKt.calendarMonthAt(this.state, intValue);
        }
    }
}
