/*
 * Wraps one of two zero-argument callbacks in a single Function0; classId picks the callback, and
 * target is cast to that callback's argument type only when invoke runs.
 */
package com.lannotix.phoenix.ui.widgets;

import kotlin.jvm.functions.Function0;

public final class ActionSupplier implements Function0 {
    // Selects which callback this instance runs.
    public final int classId;
    public final Object target;

    public ActionSupplier(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.classId) {
            case 0:
                return OrderCardViewKt.invokeStatusIconClick((OrderCardView.BookingDetails) obj);
            // Any classId other than 0, including negative ids, casts target to
            // SummaryCardView.Action.
            default:
                return SummaryCardViewKt.onCardButtonAction((SummaryCardView.Action) obj);
        }
    }
}
