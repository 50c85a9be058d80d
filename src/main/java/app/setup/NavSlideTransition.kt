/*
 * Kind 0 builds an exit transition and other kinds build an enter transition, each moving content
 * horizontally by a third of its width, or returns null instead of a transition.
 */
package app.setup

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavHostController
import com.lannotix.avalon.ui.AvalonPages

// Slide transitions for animated navigation destinations, chosen by kind.
class NavSlideTransition(
    val controller: NavHostController,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val navController = controller
        return when (kind) {
            // A missing current destination or route does not match, so it still slides out.
            0 -> if (navController.currentDestination?.route?.contains(AvalonPages.Filter.route) == true) {
                null
            } else {
                slideOutHorizontally(targetOffsetX = { -it / 3 })
            }

            else -> if (navController.previousBackStackEntry != null) {
                slideInHorizontally(initialOffsetX = { it / 3 })
            } else {
                null
            }
        }
    }
}
