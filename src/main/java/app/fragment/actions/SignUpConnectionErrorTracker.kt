/*
 * Logs a connection failure of a named API as an SSO API-error event, with caseIndex choosing the
 * error code: 0 gives connection_error and any other value gives unknown_host.
 */
package app.fragment.actions

import com.lannotix.fragment.SignUpFragment

class SignUpConnectionErrorTracker(
    val fragment: SignUpFragment,
    val apiName: String,
    val endpoint: String,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> fragment.run {
            // Status is sent as null, apiName fills both screen and api, and endpoint goes in as
            // appName.
            analytics.trackApiErrors(
                screen = apiName,
                api = apiName,
                status = null,
                url = visibleView,
                errorCode = "connection_error",
                errorMsg = "Connection Error. Please try again.",
                appName = endpoint,
                category = "SSO"
            )
            Unit
        }

        else -> fragment.run {
            analytics.trackApiErrors(
                screen = apiName,
                api = apiName,
                status = null,
                url = visibleView,
                errorCode = "unknown_host",
                errorMsg = "Connection Error. Please try again.",
                appName = endpoint,
                category = "SSO"
            )
            Unit
        }
    }

}
