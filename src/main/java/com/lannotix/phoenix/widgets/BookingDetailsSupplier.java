/*
 * Holds one untyped target and, on invoke, casts it and forwards it to a booking status icon
 * handler, a search click handler or a summary action handler, chosen by kind.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function0;

public final class BookingDetailsSupplier implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, and the target's type must match what the chosen
     * kind casts it to.
     */
    public BookingDetailsSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target of the wrong type is accepted at construction and only fails with
        // ClassCastException when invoke runs. Every kind other than 0 and 1 goes to the summary
        // action handler.
        switch (this.kind) {
            case 0:
                return OrderCardViewKt.onBookingStatusIconClicked((OrderCardView.BookingDetails) this.target);
            case 1:
                return SearchBookingView.performSearchClick((SearchBookingView) this.target);
            default:
                return SummaryCardViewKt.onSummaryCardActionClicked((SummaryCardView.Action) this.target);
        }
    }
}
