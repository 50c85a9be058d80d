/*
 * Forwards a click on an order card to the listener held by its OrdersV2ViewAdapter, passing the
 * card's OrderCardData to the callback that the type code chooses. The type is fixed at
 * construction, and when the adapter has no listener the click is dropped.
 */
package app.filter.ui;

import android.view.View;

import com.lannotix.phoenix.adapters.OrderViewListener;
import com.lannotix.phoenix.adapters.OrdersV2ViewAdapter;
import com.lannotix.phoenix.models.OrderCardData;

public final class OrderCardClickListener implements View.OnClickListener {
    /**
     * Selects the callback: 0 calls booking info, 1 calls order details, 2 calls past booking, and
     * any other value calls view all orders.
     */
    public final int type;
    public final OrdersV2ViewAdapter adapter;
    public final OrderCardData data;

    /**
     * Captures the adapter rather than its listener, so the listener in place at click time is the
     * one called.
     */
    public OrderCardClickListener(OrdersV2ViewAdapter ordersV2ViewAdapter, OrderCardData orderCardData, int type) {
        this.type = type;
        this.adapter = ordersV2ViewAdapter;
        this.data = orderCardData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        OrderCardData orderCardData = this.data;
        OrdersV2ViewAdapter ordersV2ViewAdapter = this.adapter;
        switch (type) {
            case 0:
                int viewType = OrdersV2ViewAdapter.BookingInfoViewHolder.viewType;
                // Read fresh on each click and null-checked; with no listener set, the click does
                // nothing.
                OrderViewListener orderViewListener = ordersV2ViewAdapter.listener;
                if (orderViewListener != null) {
                    orderViewListener.onBookingInfoClicked(orderCardData);
                    return;
                }
                return;
            case 1:
                int viewType2 = OrdersV2ViewAdapter.OrderFlightsViewHolder.viewType;
                OrderViewListener orderViewListener2 = ordersV2ViewAdapter.listener;
                if (orderViewListener2 != null) {
                    orderViewListener2.onViewOrderDetails(orderCardData);
                    return;
                }
                return;
            case 2:
                int viewType3 = OrdersV2ViewAdapter.PastOrderViewHolder.viewType;
                OrderViewListener orderViewListener3 = ordersV2ViewAdapter.listener;
                if (orderViewListener3 != null) {
                    orderViewListener3.onPastBookingItemSelected(orderCardData);
                    return;
                }
                return;
            // Any type outside 0–2, for example 3 or -1, lands here and calls
            // onViewAllOrdersClicked.
            default:
                int viewType4 = OrdersV2ViewAdapter.ViewAllOrdersViewHolder.viewType;
                OrderViewListener orderViewListener4 = ordersV2ViewAdapter.listener;
                if (orderViewListener4 != null) {
                    orderViewListener4.onViewAllOrdersClicked(orderCardData);
                    return;
                }
                return;
        }
    }
}
