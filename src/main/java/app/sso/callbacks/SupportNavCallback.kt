/*
 * Handles support clicks and the OTP request back action for SSO screens, chosen by
 * createdAtStart. Help and customer support prefer a callback on SsoNavigation and fall back to
 * navigating the host controller, while back tries to pop the stack first. The secondary
 * constructor builds the back variant, taking the NavHostController as skipLoginPage and the
 * SsoNavigation as navController.
 */
package app.sso.callbacks

import androidx.navigation.NavHostController
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages

class SupportNavCallback(
    private val navigation: SsoNavigation,
    private val navigateTo: NavHostController,
    private val createdAtStart: Int,
) : () -> Unit {

    // Back navigation from the OTP request screen
    constructor(
        skipLoginPage: NavHostController,
        navController: SsoNavigation
    ) : this(
        createdAtStart = 2,
        navigation = navController,
        navigateTo = skipLoginPage
    ) {
    }


    override fun invoke() {
        when (this.createdAtStart) {
            // Values 0, 1 and 4 and any unlisted value run the same help logic.
            0, 1, 4 -> {
                val onGetHelpClicked = this.navigation.onGetHelpClicked
                if (onGetHelpClicked != null) {
                    onGetHelpClicked.invoke()
                    return
                }

                this.navigateTo.navigate(
                    SsoPages.Help.route,
                )
            }

            2 -> {
                // navigateUp returns false when nothing could be popped, and only then is the
                // screen's own back handler called.
                if (this.navigateTo.navigateUp()) {
                    return
                }

                this.navigation.onRequestOtpBackClicked()
            }

            3 -> {
                // Same pattern as help: a callback supplied by the host wins, otherwise the AskBo
                // page opens.
                val onContactCustomerSupportClicked = this.navigation.onContactCustomerSupportClicked
                if (onContactCustomerSupportClicked != null) {
                    onContactCustomerSupportClicked.invoke()
                    return
                }

                this.navigateTo.navigate(
                    SsoPages.AskBo.route,
                )
            }
            else -> {
                val onGetHelpClicked = this.navigation.onGetHelpClicked
                if (onGetHelpClicked != null) {
                    onGetHelpClicked.invoke()
                    return
                }
                this.navigateTo.navigate(
                    SsoPages.Help.route,
                )

            }

        }
    }

}
