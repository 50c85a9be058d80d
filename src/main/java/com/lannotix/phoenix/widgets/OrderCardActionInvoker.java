/*
 * A two-argument function with one captured target. For kinds 0 to 6, the target is cast to a
 * Context and the arguments to an OrderCardData and an Action for an order card preview action
 * handler. Every other kind casts the target to a CarouselsView and the arguments to an Integer
 * and a Float for its tab position handler.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import com.lannotix.phoenix.models.Action;
import com.lannotix.phoenix.models.OrderCardData;

import kotlin.jvm.functions.Function2;

public final class OrderCardActionInvoker implements Function2 {
    // Selects which target the call is forwarded to.
    public final int kind;
    /**
     * The target is typed as Object because it holds a Context for kinds 0 to 6 and a
     * CarouselsView for all other kinds.
     */
    public final Object target;

    public OrderCardActionInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 2 are the lengthy previews named after devices. Kinds 3 to 6 are the
        // upcoming, standard, insurance and flight previews.
        switch (this.kind) {
            case 0:
                return OrderCardViewKt.onLengthyNexus5ActionClicked((Context) this.target, (OrderCardData) obj, (Action) obj2);
            case 1:
                return OrderCardViewKt.onLengthyPixel2ActionClicked((Context) this.target, (OrderCardData) obj, (Action) obj2);
            case 2:
                return OrderCardViewKt.onLengthyPixelActionClicked((Context) this.target, (OrderCardData) obj, (Action) obj2);
            case 3:
                return OrderCardViewKt.onUpcomingPreviewActionClicked((Context) this.target, (OrderCardData) obj, (Action) obj2);
            case 4:
                return OrderCardViewKt.onStandardPreviewActionClicked((Context) this.target, (OrderCardData) obj, (Action) obj2);
            case 5:
                return OrderCardViewKt.onInsurancePreviewActionClicked((Context) this.target, (OrderCardData) obj, (Action) obj2);
            case 6:
                return OrderCardViewKt.onFlightPreviewActionClicked((Context) this.target, (OrderCardData) obj, (Action) obj2);
            default:
                // Both arguments are unboxed, so a null throws NullPointerException. For example,
                // invoke(2, 0.5f) passes 2 and 0.5f to the handler.
                return CarouselsView.onTabPositionChange((CarouselsView) this.target, ((Integer) obj).intValue(), ((Float) obj2).floatValue());
        }
    }
}
