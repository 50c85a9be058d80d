/*
 * Pairs a Kotlin function with a value and, on invoke, passes both to a coachmark, date picker,
 * order card or services grid click handler, chosen by kind.
 */
package com.lannotix.phoenix.widgets;

import com.lannotix.phoenix.models.OrderCardData;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionPairInvoker implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;
    /**
     * This field is typed as the base Function so that it can hold either a Function0 or a
     * Function1; the cast in invoke narrows it per kind.
     */
    public final Function function;
    public final Object value;

    public FunctionPairInvoker(Function function, Object obj, int i) {
        this.kind = i;
        this.function = function;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 treats the value as a second Function0. Kinds 1 and 2 and every other value
        // expect a Function1 plus a data item: a calendar day, an order card or a grid item.
        switch (this.kind) {
            case 0:
                return CoachmarkViewKt$CoachmarkView$3$1$5.onPrimaryClick((Function0) this.function, (Function0) this.value);
            case 1:
                return DatePickerViewKt.onDayClick((Function1) this.function, (DatePickerView.CalendarDay) this.value);
            case 2:
                return OrderCardViewKt.onOrderCardItemClicked((Function1) this.function, (OrderCardData) this.value);
            default:
                return ServicesGroupViewKt.onGridItemClick((Function1) this.function, (ServicesGroupView.GridItemData) this.value);
        }
    }
}
