/*
 * Stateless Function3 that casts its three arguments to two LocalDate values and a Boolean and
 * forwards them, in order, to onDateRangeChange.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDate;

public final class DatePickerLambda implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return DatePickerViewKt.onDateRangeChange((LocalDate) obj, (LocalDate) obj2, (Boolean) obj3);
    }
}
