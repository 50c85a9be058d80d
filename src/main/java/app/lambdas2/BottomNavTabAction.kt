/*
 * A no-argument callback that switches the bottom navigation to one fixed destination: CHAT when
 * mode is 0, PURCHASES for any other mode. If the stored route differs from the target's route, it
 * first writes the target's tab position into the shared selected index and then navigates the
 * controller to the target route; otherwise it does nothing.
 */
package app.lambdas2

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import com.lannotix.ui.Route
import com.lannotix.ui.selectBottomTab
import com.lannotix.ui.navigateToDestination

class BottomNavTabAction(
    route: String?,
    controller: NavController,
    selectedIndex: MutableIntState,
    mode: Int
) : () -> Unit {

    /**
     * This is the route captured when the callback was built. The check at tap time compares
     * against that value, not against the controller's live current destination.
     */
    val route: String? = route
    val controller: NavController = controller
    val selectedIndex: MutableIntState = selectedIndex
    val mode: Int = mode

    override fun invoke() {
        when (mode) {
            0 -> {
                val target = Route.CHAT
                val targetRoute = target.route
                if (route != targetRoute) {
                    val position = target.position
                    // The tab index is updated before navigating, so the bar highlights the new
                    // tab even if navigation is deferred.
                    selectBottomTab(
                        selectedIndex,
                        position
                    )
                    navigateToDestination(controller, target.route)
                }
            }
            else -> {
                val target = Route.PURCHASES
                val targetRoute = target.route
                if (route != targetRoute) {
                    val position = target.position
                    selectBottomTab(
                        selectedIndex,
                        position
                    )
                    navigateToDestination(controller, target.route)
                }
            }
        }
    }
}
