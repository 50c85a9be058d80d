/*
 * Dispatches a callback taking an order card model and action to one of seven preview handlers in
 * OrderCardViewKt, chosen by classId. Ids 0 through 5 each have their own handler, and every other
 * id, including negative ones, reaches the upcoming-preview handler.
 */
package com.lannotix.phoenix.ui.widgets;

import kotlin.jvm.functions.Function2;

public final class OrderCardActionHandler implements Function2 {
    // Selects which preview action handler this instance runs.
    public final int classId;

    public OrderCardActionHandler(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // Both casts run before the switch, so a non-null argument of another type throws
        // ClassCastException whatever the classId.
        OrderCardView.Model model = (OrderCardView.Model) obj;
        OrderCardView.Action action = (OrderCardView.Action) obj2;
        switch (i) {
            case 0:
                return OrderCardViewKt.ignoreNexus5PreviewAction(model, action);
            case 1:
                return OrderCardViewKt.ignoreStandardPreviewAction(model, action);
            case 2:
                return OrderCardViewKt.ignoreLegthyTextPixelPreviewAction(model, action);
            case 3:
                return OrderCardViewKt.ignoreFlightPreviewAction(model, action);
            case 4:
                return OrderCardViewKt.ignoreInsurancePreviewAction(model, action);
            case 5:
                return OrderCardViewKt.ignorePixel2PreviewAction(model, action);
            default:
                return OrderCardViewKt.ignoreUpcomingPreviewAction(model, action);
        }
    }
}
