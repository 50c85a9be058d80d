/*
 * Routes a two-argument callback to one of six date/time field handlers. Each handler is given the
 * captured valueState and a second captured object. Cases 0 to 4 are the five preview selection
 * handlers, which receive a LocalDateTime and a String. Any other case handles a snapped time with
 * its format.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

// Date/time selection callbacks of the previews, plus the snapped-time handler of the field.
public final class DateTimeCallbackLambda implements Function2 {
    public final int caseIndex;
    public final MutableState valueState;
    /**
     * Its type depends on the case: cases 0 to 4 cast it to MutableState, and the default case
     * casts it to DateTimeFieldModel. An instance built with a mismatched case and object fails
     * with ClassCastException only when invoke runs.
     */
    public final Object state;

    public DateTimeCallbackLambda(MutableState mutableState, Object obj, int i) {
        this.caseIndex = i;
        this.valueState = mutableState;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Cases 0 to 4 differ only in which numbered preview handler they call, from first
                // to fifth in order.
                return DateTimeFieldViewKt.firstPreviewDateTimeSelected(this.valueState, (MutableState) this.state, (LocalDateTime) obj, (String) obj2);
            case 1:
                return DateTimeFieldViewKt.secondPreviewDateTimeSelected(this.valueState, (MutableState) this.state, (LocalDateTime) obj, (String) obj2);
            case 2:
                return DateTimeFieldViewKt.thirdPreviewDateTimeSelected(this.valueState, (MutableState) this.state, (LocalDateTime) obj, (String) obj2);
            case 3:
                return DateTimeFieldViewKt.fourthPreviewDateTimeSelected(this.valueState, (MutableState) this.state, (LocalDateTime) obj, (String) obj2);
            case 4:
                return DateTimeFieldViewKt.fifthPreviewDateTimeSelected(this.valueState, (MutableState) this.state, (LocalDateTime) obj, (String) obj2);
            default:
                // The default branch also reads its arguments differently, casting them to
                // SnappedTime and TimeFormat instead of LocalDateTime and String.
                return DateTimeFieldViewKt.onTimeSnapped(this.valueState, (DateTimeFieldView.DateTimeFieldModel) this.state, (DateTimeFieldView.SnappedTime) obj, (DateTimeFieldView.TimeFormat) obj2);
        }
    }
}
