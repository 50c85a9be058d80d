/*
 * Routes taps on the signup page's terms-of-use and privacy-policy links. A handler in the SSO
 * navigation object is used first, and otherwise the controller navigates to the matching SSO
 * page. Both kind branches run the same checks, so kind does not change the outcome.
 */
package app.sso.callbacks

import androidx.navigation.NavHostController
import com.lannotix.sso.models.SignupPageStrings
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages

class SignupLinkClickListener(
    val strings: SignupPageStrings,
    val navigation: SsoNavigation,
    val controller: NavHostController,
    val kind: Int,
) : Function2<String, String, Unit> {
    override fun invoke(
        tag: String,
        link: String,
    ) {
        when (kind) {
            0 -> {
                // The tag is matched against the page's terms and privacy strings. The link
                // argument is not read, and a tag matching neither string does nothing.
                if (tag == strings.termsOfUse) {
                    val termsOfUseClicked = navigation.onTermsOfUseClicked
                    // A non-null handler replaces navigation entirely, so the controller is left
                    // untouched whenever one is supplied.
                    if (termsOfUseClicked != null) {
                        termsOfUseClicked.invoke()
                    } else {
                        controller.navigate(SsoPages.TermsOfUse.route)
                    }
                } else if (tag == strings.privacyPolicy) {
                    val privacyPolicyClicked = navigation.onPrivacyPolicyClicked
                    if (privacyPolicyClicked != null) {
                        privacyPolicyClicked.invoke()
                    } else {
                        controller.navigate(SsoPages.PrivacyPolicy.route)
                    }
                }
            }

            else -> {
                if (tag == strings.termsOfUse) {
                    val termsOfUseClicked = navigation.onTermsOfUseClicked
                    if (termsOfUseClicked != null) {
                        termsOfUseClicked.invoke()
                    } else {
                        controller.navigate(SsoPages.TermsOfUse.route)
                    }
                } else if (tag == strings.privacyPolicy) {
                    val privacyPolicyClicked = navigation.onPrivacyPolicyClicked
                    if (privacyPolicyClicked != null) {
                        privacyPolicyClicked.invoke()
                    } else {
                        controller.navigate(SsoPages.PrivacyPolicy.route)
                    }
                }
            }
        }
    }
}
