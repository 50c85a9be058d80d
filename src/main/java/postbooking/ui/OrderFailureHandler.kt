package postbooking.ui

import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.postbooking.myorders.model.OrderType

/**
 * A failed orders fetch of one tab: the view model shows its error state for that tab.
 */
class OrderFailureHandler(
    private val type: OrderType,
    private val viewModel: OrdersViewModel,
    kind: Int
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleFetchOrdersException(error, type)
    }
}
