/*
 * Zero-argument click handler that forwards a stored callback and order card model to one of two
 * OrderCardView handlers. classId 0 treats callback as a Function1 paired with a MutableState; any
 * other id treats it as a Function2 paired with an OrderCardView.Action.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderCardClickHandler implements Function0 {
    // Selects which click callback this instance runs.
    public final int classId;
    public final Function callback;
    public final OrderCardView.Model model;
    /**
     * Holds either a MutableState or an OrderCardView.Action, which must match classId, because
     * the cast happens only in invoke.
     */
    public final Object state;

    public OrderCardClickHandler(Function function, OrderCardView.Model model, Object obj, int i) {
        this.classId = i;
        this.callback = function;
        this.model = model;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderCardView.Model model = this.model;
        int i = this.classId;
        Object obj = this.state;
        Function function = this.callback;
        switch (i) {
            case 0:
                return OrderCardViewKt$OrderCardView$5.invokeWithState((Function1) function, model, (MutableState) obj);
            default:
                return OrderCardViewKt$OrderCardView$5.invokeWithAction((Function2) function, model, (OrderCardView.Action) obj);
        }
    }
}
