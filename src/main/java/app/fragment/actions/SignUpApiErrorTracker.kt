/*
 * Sends one API-error analytics event for a failed social sign-up request, labelled Google when
 * caseIndex is 0 and Facebook for any other value.
 */
package app.fragment.actions

import com.lannotix.core.mvvm.Resource
import com.lannotix.fragment.SignUpFragment

class SignUpApiErrorTracker(
    val fragment: SignUpFragment,
    val resource: Resource<*>,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> fragment.run {
            // resource.message fills screen, api and status alike, and visibleView is sent as url.
            // Error code and error message are both empty strings.
            analytics.trackApiErrors(
                screen = resource.message,
                api = resource.message,
                status = resource.message,
                url = visibleView,
                errorCode = "",
                errorMsg = "",
                appName = "Google Sign up  API",
                category = "SSO"
            )
            Unit
        }

        else ->   fragment.run {
            analytics.trackApiErrors(
                screen = resource.message,
                api = resource.message,
                status = resource.message,
                url = visibleView,
                errorCode = "",
                errorMsg = "",
                appName = "Facebook Sign up  API",
                category = "SSO"
            )
            Unit
        }
    }

}
