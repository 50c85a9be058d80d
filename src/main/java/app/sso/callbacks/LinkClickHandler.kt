package app.sso.callbacks

import androidx.navigation.NavHostController
import com.lannotix.sso.models.LoginPageStrings
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages

/**
 * Both kinds take the same path.
 */
class LinkClickHandler(
    private val strings: LoginPageStrings,
    private val navigation: SsoNavigation,
    private val navController: NavHostController,
    private val kind: Int
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        when (kind) {
            // p1 is matched against the localized link labels, and any other text does nothing.
            0 -> if (p1 == strings.termsOfUse) {
                // The host callback wins when it is set. The built-in route is used only when it
                // is null.
                navigation.onTermsOfUseClicked?.invoke()
                    ?: navController.navigate(SsoPages.TermsOfUse.route)
            } else if (p1 == strings.privacyPolicy) {
                navigation.onPrivacyPolicyClicked?.invoke()
                    ?: navController.navigate(SsoPages.PrivacyPolicy.route)
            }
            else -> if (p1 == strings.termsOfUse) {
                navigation.onTermsOfUseClicked?.invoke()
                    ?: navController.navigate(SsoPages.TermsOfUse.route)
            } else if (p1 == strings.privacyPolicy) {
                navigation.onPrivacyPolicyClicked?.invoke()
                    ?: navController.navigate(SsoPages.PrivacyPolicy.route)
            }
        }
    }
}
