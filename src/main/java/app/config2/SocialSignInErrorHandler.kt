/*
 * Reports a failed social sign-in or sign-up to analytics, treating provider 0 as Facebook and any
 * other value as Google. When flow is "cancel_deletion", only an account-deletion auth error is
 * tracked in the branching step. Otherwise an SSO API error, a provider-specific login error and a
 * sign-up or sign-in failure event are tracked. Both paths then track a login API error with a
 * provider label, and signUp picks "signup-home" or "login" as the screen label.
 */
package app.config2

import app.util.concatPair
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.models.ClientException

class SocialSignInErrorHandler(
    private val flow: String?,
    private val signUp: Boolean,
    /** 0=Facebook, 1=Google. */
    private val provider: Int,
) : (ClientException) -> Unit {
    override fun invoke(ex: ClientException) {
        when (provider) {
            0 -> { // Facebook
                val analytics = SsoAnalytics
                if (flow == "cancel_deletion") {
                    analytics.trackAccountDeletionAuthError("facebook")
                } else {
                    // The URL is paired with the current user id from the client manager instance,
                    // and orEmpty turns a null message or code into an empty string.
                    analytics.trackSsoApiError(
                        ex.message.orEmpty(),
                        ex.httpURl.concatPair(SsoClientManager.instance.userId),
                        if (signUp) "signup-home" else "login",
                        ex.code.orEmpty(),
                    )
                    analytics.trackLoginErrorApiFacebookLogin(
                        ex.message.orEmpty(),
                        if (signUp) "signup-home" else "login",
                    )
                    if (signUp) analytics.trackFacebookSignUpFailure(ex.message)
                    else analytics.trackFacebookSignInFailure(ex.message)
                }
                // This sits after the if/else, so it also fires in the cancel_deletion flow.
                // Message and code are passed as they are and may be null here.
                analytics.trackLoginApiError(
                    ex.message,
                    if (signUp) "Facebook SignUp Failed SDK" else "Facebook SignIn SDK",
                    ex.code,
                    if (signUp) "signup-home" else "login",
                    "",
                )
            }

            else -> { // Google
                // Same sequence as the Facebook branch, with Google event methods and labels.
                val analytics = SsoAnalytics
                if (flow == "cancel_deletion") {
                    analytics.trackAccountDeletionAuthError("google")
                } else {
                    analytics.trackSsoApiError(
                        ex.message.orEmpty(),
                        ex.httpURl.concatPair(SsoClientManager.instance.userId),
                        if (signUp) "signup-home" else "login",
                        ex.code.orEmpty(),
                    )
                    analytics.trackLoginErrorApiGoogleLogin(
                        ex.message.orEmpty(),
                        if (signUp) "signup-home" else "login",
                    )
                    if (signUp) analytics.trackGoogleSignUpFailure(ex.message)
                    else analytics.trackGoogleSignInFailure(ex.message)
                }
                // Like the Facebook branch, this runs after the if/else, so it fires for every
                // flow.
                analytics.trackLoginApiError(
                    ex.message,
                    if (signUp) "Google SignUp Failed SDK" else "Google SignIn SDK",
                    ex.code,
                    if (signUp) "signup-home" else "login",
                    "",
                )
            }
        }
    }
}
