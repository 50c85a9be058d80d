/*
 * Holds one Function1 callback and takes a single argument: for classId 0 that argument is cast to
 * Integer and passed with the callback to DatePickerViewKt.onValueSelected, otherwise it is cast
 * to VoucherHeaderView and passed to bindInfoIconClick.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function1;

public final class DatePickerHeaderLambda implements Function1 {
    // Selects which callback this instance delegates to.
    public final int classId;
    public final Function1 callback;

    public DatePickerHeaderLambda(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The Integer may be null; a value of any other type fails the cast.
                return DatePickerViewKt.onValueSelected((Integer) obj, this.callback);
            default:
                return VoucherHeaderView.Companion.bindInfoIconClick(this.callback, (VoucherHeaderView) obj);
        }
    }
}
