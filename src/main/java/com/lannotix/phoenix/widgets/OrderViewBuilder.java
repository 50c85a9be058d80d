/*
 * Function1 that takes a Context and builds a full order view from a stored OrderData, using the
 * ecommerce factory for classId 0 and the flight factory otherwise.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import com.lannotix.phoenix.models.OrderData;

import kotlin.jvm.functions.Function1;

public final class OrderViewBuilder implements Function1 {
    // Selects which order view factory this instance delegates to.
    public final int classId;
    public final OrderData orderData;

    public OrderViewBuilder(OrderData orderData, int i) {
        this.classId = i;
        this.orderData = orderData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Both factories here take the data before the Context, the reverse of the card
                // view factories in OrderCardViewBuilder.
                return OrderEcommerceView.Companion.createView(this.orderData, (Context) obj);
            default:
                return OrderFlightView.Companion.createView(this.orderData, (Context) obj);
        }
    }
}
