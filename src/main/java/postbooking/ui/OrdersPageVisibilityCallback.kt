/*
 * Shows the captured view group for kind 0. For any other kind it resets the group's top margin to
 * 0 and hides it with GONE, which removes it from layout.
 */
package postbooking.ui

import android.view.View
import android.view.ViewGroup
import com.lannotix.core.utils.setMargin
import com.lannotix.postbooking.myorders.OrdersPageFragment

class OrdersPageVisibilityCallback(
    private val group: ViewGroup,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                OrdersPageFragment.also { c ->
                    group.visibility = View.VISIBLE
                }
            }

            else -> {
                OrdersPageFragment.also { c ->
                    group.setMargin(top = 0)
                    // Kind 0 does not restore the margin, so a group shown again after being
                    // hidden keeps a top margin of 0.
                    group.visibility = View.GONE
                }
            }
        }
        return Unit
    }
}
