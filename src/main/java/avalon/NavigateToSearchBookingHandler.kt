/*
 * Opens the booking search screen, preferring the navigation's own callback and otherwise sending
 * the controller to the BookingSearch route with single-top options. Both string arguments are
 * ignored.
 */
package avalon

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.avalon.ui.AvalonPages

class NavigateToSearchBookingHandler(
    private val navigation: AvalonNavigation,
    private val navController: NavHostController,
    private val mode: Int
) : (String, String) -> Unit {
    override fun invoke(param1: String, param2: String) {
        when (mode) {
            0 -> {
                // The route is used only when navigateToSearchBooking is null or its call yields
                // null. Both modes pass single-top options that behave the same.
                navigation.navigateToSearchBooking?.invoke() ?: navController.navigate(
                    AvalonPages.BookingSearch.route,
                    AvalonLambdaSwitch(16) as NavOptionsBuilder.() -> Unit
                )
            }
            else -> {
                navigation.navigateToSearchBooking?.invoke() ?: navController.navigate(
                    AvalonPages.BookingSearch.route,
                    AvalonLambdaSwitch(18) as NavOptionsBuilder.() -> Unit
                )
            }
        }
    }
}
