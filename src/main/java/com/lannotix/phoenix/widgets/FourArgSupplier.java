/*
 * Stores four untyped values and, on invoke, casts them to the parameter types of one of two
 * targets. The targets are an order card action click handler and a date picker selection
 * resolver. The resolver's or handler's result is returned.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.MutableState;

import com.lannotix.phoenix.models.Action;
import com.lannotix.phoenix.models.OrderCardData;

import java.time.DayOfWeek;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FourArgSupplier implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The values are kept in argument order, and the chosen kind decides which type each slot must
     * hold.
     */
    public FourArgSupplier(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0 the slots must be a MutableState, a Function2, an OrderCardData and
                // an Action, in that order.
                return OrderCardViewKt$OrderCardView$3.onOrderCardActionClick((MutableState) this.first, (Function2) this.second, (OrderCardData) this.third, (Action) this.fourth);
            default:
                // Any kind other than 0 lands here and needs a Pair, a Pair, a DayOfWeek and a
                // Pair. A mismatched slot throws ClassCastException only at invoke.
                return DatePickerViewKt.resolveSelection((Pair) this.first, (Pair) this.second, (DayOfWeek) this.third, (Pair) this.fourth);
        }
    }
}
