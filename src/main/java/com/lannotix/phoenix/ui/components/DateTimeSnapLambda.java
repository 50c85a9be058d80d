/*
 * Forwards a single snapped value from the picker to a date/time field handler, together with the
 * captured picker state and field model. Case 0 expects a SnappedDate and calls onDateSnapped. Any
 * other case expects a SnappedDateTime and calls onDateTimeSnapped.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Handles a snapped date or date-time from the picker.
public final class DateTimeSnapLambda implements Function1 {
    /**
     * Must agree with the value the picker delivers. Passing a SnappedDate to an instance built
     * with a non-zero case fails its cast.
     */
    public final int caseIndex;
    public final MutableState pickerState;
    public final DateTimeFieldView.DateTimeFieldModel fieldModel;

    public DateTimeSnapLambda(MutableState mutableState, DateTimeFieldView.DateTimeFieldModel dateTimeFieldModel, int i) {
        this.caseIndex = i;
        this.pickerState = mutableState;
        this.fieldModel = dateTimeFieldModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return DateTimeFieldViewKt.onDateSnapped(this.pickerState, this.fieldModel, (DateTimeFieldView.SnappedDate) obj);
            default:
                return DateTimeFieldViewKt.onDateTimeSnapped(this.pickerState, this.fieldModel, (DateTimeFieldView.SnappedDateTime) obj);
        }
    }
}
