/*
 * Sends one API error event through the analytics wrapper of SSOViewModel: branch 0 reports the
 * locked account case and any other branch the deactivated account case. Both calls repeat the
 * error code in the first three arguments, use "Login" when source is null, and tag the event
 * "SSO".
 */
package app.sso.callbacks2

import com.lannotix.sso.SSOViewModel

// Reports locked or deactivated account errors to analytics.
class AnalyticsErrorCallback(
    private val model: SSOViewModel,
    private val source: String?,
    private val errorCode: String,
    private val errorSource: String,
    private val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (branch) {
        0 -> {
            model.analyticsWrapper.trackApiErrors(
                errorCode,
                errorCode,
                errorCode,
                source ?: "Login",
                "user_locked",
                "We\u2019ve temporarily locked your account as a security precaution.Contact Customer Support to unlock your account.",
                errorSource,
                "SSO"
            )
            // Unit keeps the result the same whatever trackApiErrors returns.
            Unit
        }
        else -> {
            model.analyticsWrapper.trackApiErrors(
                errorCode,
                errorCode,
                errorCode,
                source ?: "Login",
                "deactivated_account",
                "For your safety, we\\'ve deactivated your account. Please request for a new activation link to log in.",
                errorSource,
                "SSO"
            )
            Unit
        }
    }
}
