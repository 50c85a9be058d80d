/*
 * Reports a failed OTP request to analytics, using the screen named in the fragment arguments and
 * the error held in the given state, which must be a State.Error or the cast throws.
 */
package profileinfo.callbacks

import com.lannotix.core.utils.getRemoteString
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.view.ProfileInfoFragment

class ProfileInfoOtpErrorTracker(
    val profileFragment: ProfileInfoFragment,
    val state: State,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // A missing or empty argument is reported as others.
        val visibleView = profileFragment.arguments?.getString("ARG_VISIBLE_VIEW")
            .takeUnless { it.isNullOrEmpty() } ?: "others"
        val error = (state as State.Error).error
        // The message falls back to the remote string for messageId, and to an empty string only
        // in the sixth argument; kind 0 labels the API as email OTP.
        profileFragment.analyticsWrapper.trackApiErrors(
            error.message ?: error.messageId?.let { profileFragment.getRemoteString(it.toInt()) },
            error.message ?: error.messageId?.let { profileFragment.getRemoteString(it.toInt()) },
            error.details.toString(),
            visibleView,
            "",
            error.message ?: error.messageId?.let { profileFragment.getRemoteString(it.toInt()) } ?: "",
            if (kind == 0) "Email Otp API" else "Phone Otp API", "SSO",
        )
    }

}
