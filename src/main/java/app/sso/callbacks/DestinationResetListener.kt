/*
 * Resets part of the SSO view model when navigation reaches a matching route. Kind 0 clears
 * forgot-password state on reaching a ForgotPassword route, and any other kind clears login state
 * on reaching a Signup route.
 */
package app.sso.callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel

internal class DestinationResetListener(
    private val viewModel: SsoViewModel,
    private val kind: Int,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        when (kind) {
            // A destination with a null route fails the == true test, so nothing is reset.
            0 -> if (destination.route?.contains(SsoPages.ForgotPassword.route) == true) {
                viewModel.resetForgotPasswordState()
            }

            else -> if (destination.route?.contains(SsoPages.Signup.route) == true) {
                viewModel.resetLoginState()
            }
        }
    }
}
