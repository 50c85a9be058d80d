/*
 * Routes a tapped link in the login page text to the terms-of-use or privacy-policy page. A
 * callback supplied through SsoNavigation is preferred, and a route on the NavHostController is
 * the fallback. Both kind branches run the same checks, so kind does not change the outcome.
 */
package app.sso.callbacks

import androidx.navigation.NavHostController
import com.lannotix.sso.models.LoginPageStrings
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages

class LinkClickHandler(
    private val strings: LoginPageStrings,
    private val navigation: SsoNavigation,
    private val navController: NavHostController,
    private val kind: Int
) : Function2<String, String, Unit> {
    /**
     * The second argument is never read.
     */
    override fun invoke(linkText: String, p2: String) {
        when (kind) {
            // linkText is matched against the localized link labels, and any other text does nothing.
            0 -> if (linkText == strings.termsOfUse) {
                // A null callback makes the safe call yield null, so the elvis navigates instead.
                // A set callback returns Unit, which is non-null, so no navigation follows.
                navigation.onTermsOfUseClicked?.invoke()
                    ?: navController.navigate(SsoPages.TermsOfUse.route)
            } else if (linkText == strings.privacyPolicy) {
                navigation.onPrivacyPolicyClicked?.invoke()
                    ?: navController.navigate(SsoPages.PrivacyPolicy.route)
            }
            else -> if (linkText == strings.termsOfUse) {
                navigation.onTermsOfUseClicked?.invoke()
                    ?: navController.navigate(SsoPages.TermsOfUse.route)
            } else if (linkText == strings.privacyPolicy) {
                navigation.onPrivacyPolicyClicked?.invoke()
                    ?: navController.navigate(SsoPages.PrivacyPolicy.route)
            }
        }
    }
}
