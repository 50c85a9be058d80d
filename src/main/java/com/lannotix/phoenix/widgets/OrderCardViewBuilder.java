/*
 * Function1 that takes a Context and builds an order card view from a stored OrderCardData, using
 * the ecommerce card factory for classId 0 and the flight card factory otherwise.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import com.lannotix.phoenix.models.OrderCardData;

import kotlin.jvm.functions.Function1;

public final class OrderCardViewBuilder implements Function1 {
    // Selects which card view factory this instance delegates to.
    public final int classId;
    public final OrderCardData orderCardData;

    public OrderCardViewBuilder(OrderCardData orderCardData, int i) {
        this.classId = i;
        this.orderCardData = orderCardData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return OrderEcommerceCardView.Companion.createView((Context) obj, this.orderCardData);
            default:
                // Every classId other than 0 lands here, so the same OrderCardData feeds both
                // kinds of card and no selector is rejected.
                return OrderFlightCardView.Companion.create((Context) obj, this.orderCardData);
        }
    }
}
