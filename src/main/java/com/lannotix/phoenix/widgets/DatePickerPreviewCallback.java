/*
 * Adapts a date selection callback that takes two LocalDate values and a Boolean into one of three
 * preview handlers, each of which receives the three captured MutableState holders first. The
 * index picks the single-selection, range-selection or wrap-layout handler, and all three branches
 * unpack the arguments the same way.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDate;

public final class DatePickerPreviewCallback implements Function3 {
    // Selects which preview callback is run.
    public final int index;
    /**
     * The three states are passed in this same order to every handler, so the handler, not this
     * class, decides what each one holds.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public DatePickerPreviewCallback(MutableState firstState, MutableState secondState, MutableState thirdState, int index) {
        this.index = index;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                LocalDate localDate = (LocalDate) obj;
                LocalDate localDate2 = (LocalDate) obj2;
                // The third argument is unboxed, so a null Boolean throws NullPointerException
                // before any handler runs.
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                return DatePickerViewKt$DatePickerViewPreviewSingleSelectionWithoutPrices$2.onDateSelected(firstState, secondState, thirdState, localDate, localDate2, booleanValue);
            case 1:
                LocalDate localDate3 = (LocalDate) obj;
                LocalDate localDate4 = (LocalDate) obj2;
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                return DatePickerViewKt$DatePickerViewPreviewWithoutDay$2.onDateRangeSelected(firstState, secondState, thirdState, localDate3, localDate4, booleanValue2);
            // Any index other than 0 and 1 goes to the wrap handler.
            default:
                LocalDate localDate5 = (LocalDate) obj;
                LocalDate localDate6 = (LocalDate) obj2;
                boolean booleanValue3 = ((Boolean) obj3).booleanValue();
                return DatePickerViewKt$DatePickerViewPreviewWrap$2.onWrapDateSelected(firstState, secondState, thirdState, localDate5, localDate6, booleanValue3);
        }
    }
}
