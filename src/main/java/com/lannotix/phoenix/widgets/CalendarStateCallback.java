/*
 * Produces a value for a CalendarState on demand: invoke hands the held state to one of two static
 * CalendarState helpers and returns whatever that helper returns.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function0;

// Single class backing several CalendarState lambdas; the variant picks the body.
public final class CalendarStateCallback implements Function0 {
    public final int variant;

    public final CalendarState calendarState;

    public CalendarStateCallback(CalendarState calendarState, int variant) {
        this.variant = variant;
        this.calendarState = calendarState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 selects the primary helper; every other value, negative ones included, falls
        // to the secondary helper.
        int variant = this.variant;
        CalendarState calendarState = this.calendarState;
        switch (variant) {
            case 0:
                return CalendarState.lazyPrimaryValue(calendarState);
            default:
                return CalendarState.lazySecondaryValue(calendarState);
        }
    }
}
