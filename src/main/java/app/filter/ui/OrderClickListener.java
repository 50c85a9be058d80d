/*
 * Sends a click on an order row to its OrderViewAdapter's listener along with the row's OrderData.
 * The type code chooses between opening the row's menu and reporting an item click, and nothing
 * happens when the listener is null.
 */
package app.filter.ui;

import android.view.View;

import com.lannotix.phoenix.adapters.OrderViewAdapter;
import com.lannotix.phoenix.adapters.OrderViewAdapterListener;
import com.lannotix.phoenix.models.OrderData;

public final class OrderClickListener implements View.OnClickListener {
    /**
     * Codes 0 and 2 both call onOpenMenu; 1 and any other value call onItemClicked, so two codes
     * share each action.
     */
    public final int type;
    public final OrderViewAdapter adapter;
    public final OrderData data;

    /**
     * Keeps the adapter, not its listener, so the callback reaches whichever listener is set when
     * the click arrives.
     */
    public OrderClickListener(OrderViewAdapter orderViewAdapter, OrderData orderData, int type) {
        this.type = type;
        this.adapter = orderViewAdapter;
        this.data = orderData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        OrderData orderData = this.data;
        OrderViewAdapter orderViewAdapter = this.adapter;
        switch (type) {
            case 0:
                // The listener may be null, in which case the click is ignored.
                OrderViewAdapterListener orderViewAdapterListener = orderViewAdapter.listener;
                if (orderViewAdapterListener != null) {
                    orderViewAdapterListener.onOpenMenu(orderData);
                    return;
                }
                return;
            case 1:
                OrderViewAdapterListener orderViewAdapterListener2 = orderViewAdapter.listener;
                if (orderViewAdapterListener2 != null) {
                    orderViewAdapterListener2.onItemClicked(orderData);
                    return;
                }
                return;
            case 2:
                OrderViewAdapterListener orderViewAdapterListener3 = orderViewAdapter.listener;
                if (orderViewAdapterListener3 != null) {
                    orderViewAdapterListener3.onOpenMenu(orderData);
                    return;
                }
                return;
            // For example type 5 falls through to here and, like type 1, calls onItemClicked.
            default:
                OrderViewAdapterListener orderViewAdapterListener4 = orderViewAdapter.listener;
                if (orderViewAdapterListener4 != null) {
                    orderViewAdapterListener4.onItemClicked(orderData);
                    return;
                }
                return;
        }
    }
}
