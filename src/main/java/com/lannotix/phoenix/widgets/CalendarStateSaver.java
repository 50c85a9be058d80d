/*
 * Adapts CalendarState.save to a two-argument function that takes a SaverScope and the
 * CalendarState to save.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class CalendarStateSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CalendarState.save((SaverScope) obj, (CalendarState) obj2);
    }
}
