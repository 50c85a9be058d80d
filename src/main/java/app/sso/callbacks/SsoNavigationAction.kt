/*
 * A click callback that, depending on kind, pops or navigates the NavHostController, sometimes
 * logging an analytics event first. Most kinds just navigate up. Others open a fixed SsoPages
 * route, and kind 23 inspects the back stack to choose between going back and opening login. Any
 * kind outside 0 to 28 falls back to navigating up.
 */
package app.sso.callbacks

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoPages
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.extensions.isTrue

class SsoNavigationAction(
    private val controller: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> controller.navigateUp()
            1 -> controller.navigate(SsoPages.AddressDetail.route)
            2 -> controller.navigateUp()
            // In each branch that combines the two, the analytics event is sent before the
            // navigation call.
            3 -> { SsoAnalytics.trackOtpScreenTap(); controller.navigateUp() }
            4 -> { SsoAnalytics.trackOtpScreenTap(); controller.navigateUp() }
            5 -> controller.navigateUp()
            6 -> controller.navigateUp()
            7 -> controller.navigateUp()
            8 -> { SsoAnalytics.trackAccountDeletionDeleteAccountClicked(); controller.navigate(SsoPages.DeleteAccountTerms.route) }
            9 -> controller.navigate(SsoPages.Login.route)
            10 -> controller.navigateUp()
            11 -> controller.navigateUp()
            12 -> controller.navigateUp()
            13 -> { SsoAnalytics.trackLoginSignUpClick(); controller.navigate(SsoPages.Signup.route) }
            14 -> { SsoAnalytics.trackLoginForgetPasswordClick(); controller.navigate(SsoPages.ForgotPassword.route) }
            15 -> controller.navigateUp()
            16 -> controller.navigateUp()
            17 -> controller.navigateUp()
            18 -> controller.navigate(SsoPages.AskBo.route)
            19 -> { getPlatform(); controller.navigateUp() }
            20 -> controller.navigateUp()
            // The options block comes from SsoEventHandler with kind 12. The unchecked cast only
            // checks the function shape, so a receiver mismatch would surface only when navigate
            // runs the block.
            21 -> @Suppress("UNCHECKED_CAST") controller.navigate(SsoPages.Login.route, SsoEventHandler(12) as NavOptionsBuilder.() -> Unit)
            22 -> controller.navigateUp()
            23 -> {
                val backStack = controller.currentBackStack.value
                // Go back when the previous entry matches the login route, otherwise open login
                val isPreviousLogin = backStack.getOrNull(backStack.lastIndex - 1)?.destination?.route?.equals(SsoPages.Login.route)
                if (isPreviousLogin.isTrue()) {
                    controller.navigateUp()
                } else {
                    controller.navigate(SsoPages.Login.route)
                }
            }
            24 -> controller.navigateUp()
            25 -> controller.navigateUp()
            26 -> controller.navigateUp()
            // With inclusive set to true, the ChangePhoneOtpPage entry is removed along with every
            // entry above it. If that route is not on the stack, nothing is popped.
            27 -> controller.popBackStack(route = SsoPages.ChangePhoneOtpPage.route, inclusive = true)
            28 -> { SsoAnalytics.trackOtpScreenTap(); controller.navigateUp() }
            else -> controller.navigateUp()
        }
    }
}
