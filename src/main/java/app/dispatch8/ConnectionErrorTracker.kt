/*
 * Logs a connection failure through the fragment's analytics wrapper. Type 0 uses the action
 * "connection_error" and every other type uses "unknown_host". Both send the same retry text as
 * the label, the given message in the data-list slot, and "SSO" as the service.
 */
package app.dispatch8

import com.lannotix.ui.sso.LoginFragment

class ConnectionErrorTracker(
    private val fragment: LoginFragment,
    private val code: String,
    private val message: String,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> track_isConnected()
            else -> track_isNotConnected()
        }
    }

    private fun track_isConnected() {
        // The arguments are positional, so their order must match ApiErrorTracker's named call:
        // code, resourceMessage, message (null), view name, action, label, dataList, service.
        fragment.getAnalyticsWrapper().trackApiErrors(
            code,
            code,
            null,
            fragment.visibleViewName,
            "connection_error",
            "Connection Error. Please try again.",
            message,
            "SSO"
        )
    }

    private fun track_isNotConnected() {
        fragment.getAnalyticsWrapper().trackApiErrors(
            code,
            code,
            null,
            fragment.visibleViewName,
            "unknown_host",
            "Connection Error. Please try again.",
            message,
            "SSO"
        )
    }
}
