/*
 * Handles a tap on an order card action. It picks one action from the card model, passes it with
 * the captured booking context to the view model's handleMMBActions, and then reports the click to
 * analytics. Mode 0 handles current order cards and looks for a view_booking action, while other
 * modes handle past order cards and take their first action. The handler gets the fulfillment time
 * at the fixed index, but analytics reads the currently selected index from shared Compose state.
 */
package avalon

import androidx.compose.runtime.MutableState
import com.lannotix.avalon.AvalonAnalytics
import com.lannotix.avalon.models.CheckInAction
import com.lannotix.avalon.models.LandingPageStrings
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.avalon.ui.compontents.PastOrderCardView
import com.lannotix.phoenix.ui.widgets.OrderCardView

class OrderActionHandler(
    private val viewModel: AvalonViewModel,
    private val fulfillmentTimes: List<Order.FulfillmentTime>,
    private val index: Int,
    private val navigation: AvalonNavigation,
    private val contextId: String,
    private val contextName: String,
    private val checkInAction: CheckInAction,
    private val landingStrings: LandingPageStrings,
    private val selectedIndex: MutableState<Int>,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(param1: Any?) {
        when (mode) {
            0 -> {
                param1 as OrderCardView.Model
                // Look for the "view_booking" action among the primary and more-menu actions
                val action = if (param1.primaryActions != null) {
                    (param1.primaryActions!! + (param1.moreMenuActions ?: listOf())).find {
                        it.type == "view_booking"
                    }
                } else {
                    null
                }

                // Without a matching action, neither the handler nor tracking runs.
                // fulfillmentTimes[index] throws IndexOutOfBoundsException if index is outside the
                // list.
                action?.let { a ->
                    viewModel.handleMMBActions(
                        param1,
                        a.type ?: "",
                        a.link?.mobile,
                        a.text,
                        fulfillmentTimes[index],
                        navigation,
                        contextId,
                        contextName,
                        checkInAction,
                        landingStrings.actionErrorMessage
                    )
                }

                action?.let {
                    // getOrNull turns an out-of-range selection into an empty name instead of
                    // throwing.
                    AvalonAnalytics.trackOrdersActionClicked(
                        it.text,
                        param1.orderType?.name,
                        param1.orderStatus ?: "",
                        (param1.orderObject as? Order)?.bookingId ?: "",
                        fulfillmentTimes.getOrNull(selectedIndex.value)?.name ?: ""
                    )
                }
            }
            else -> {
                // A null model or an empty action list skips both the handler and the tracking
                // call.
                val strPastOrder = param1 as PastOrderCardView.Model?
                strPastOrder?.actions?.takeIf { it.isNotEmpty() }?.let {
                    val action = it.first()
                    // Unlike mode 0, the handler receives the model's item rather than the card
                    // model, and the booking id comes from that item's orderObject.
                    viewModel.handleMMBActions(
                        strPastOrder.item,
                        action.type ?: "",
                        action.link?.mobile,
                        action.text,
                        fulfillmentTimes[index],
                        navigation,
                        contextId,
                        contextName,
                        checkInAction,
                        landingStrings.actionErrorMessage
                    )

                    AvalonAnalytics.trackOrdersActionClicked(
                        action.text,
                        strPastOrder.orderType?.name,
                        strPastOrder.orderStatus ?: "",
                        (strPastOrder.item?.orderObject as? Order)?.bookingId ?: "",
                        fulfillmentTimes.getOrNull(selectedIndex.value)?.name ?: ""
                    )
                }
            }
        }
    }
}
