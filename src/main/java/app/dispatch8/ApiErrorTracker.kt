/*
 * Reports a failed login API call to the fragment's analytics wrapper, with the type code choosing
 * one of three fixed data-list labels. invoke branches once on type and calls one private tracker.
 * Each tracker passes resource.message as both the code and the resource message, leaves action
 * and label empty, and tags the service as "SSO". Type 0 is labelled "SSO Login API" and type 1
 * "Google Login API". Every other value, including negative ones, is labelled "Facebook Login
 * API".
 */
package app.dispatch8

import com.lannotix.core.mvvm.Resource
import com.lannotix.ui.sso.LoginFragment

class ApiErrorTracker(
    private val fragment: LoginFragment,
    private val resource: Resource<*>,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> apiError_ssoLogin()
            1 -> apiError_login_screen()
            else -> apiError_startLoading()
        }
    }

    /**
     * Unlike the other two trackers, this one sends a null message and falls back to "Login" when
     * the fragment has no visible view name.
     */
    private fun apiError_startLoading() {
        fragment.getAnalyticsWrapper().trackApiErrors(
            code = resource.message,
            resourceMessage = resource.message,
            message = null,
            visibleViewName = fragment.visibleViewName ?: "Login",
            action = "",
            label = "",
            dataList = "Facebook Login API",
            service = "SSO"
        )
    }

    private fun apiError_ssoLogin() {
        fragment.getAnalyticsWrapper().trackApiErrors(
            code = resource.message,
            resourceMessage = resource.message,
            message = resource.message,
            visibleViewName = fragment.visibleViewName,
            action = "",
            label = "",
            dataList = "SSO Login API",
            service = "SSO"
        )
    }

    private fun apiError_login_screen() {
        fragment.getAnalyticsWrapper().trackApiErrors(
            code = resource.message,
            resourceMessage = resource.message,
            message = resource.message,
            visibleViewName = fragment.visibleViewName,
            action = "",
            label = "",
            dataList = "Google Login API",
            service = "SSO"

        )
    }
}
