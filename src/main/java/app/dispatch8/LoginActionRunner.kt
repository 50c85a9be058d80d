/*
 * Runs one of five login-screen actions, chosen by type. Type 0 builds a second runner with type 2
 * and calls it inside tryRun. Type 2 opens a fixed web page in a browser and then sets
 * showOsDialog to false; type 1 only sets the flag. Type 3 records a Facebook
 * account-without-email error, and every other type records a passkey click and starts passkey
 * login on the view model.
 */
package app.dispatch8

import android.content.Intent
import android.net.Uri
import com.lannotix.core.utils.getStringForLocale
import com.lannotix.core.utils.tryRun
import com.lannotix.mobile.R
import com.lannotix.ui.sso.LoginFragment
import java.util.Locale

class LoginActionRunner(
    private val fragment: LoginFragment,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> openBrowserSafely()
            1 -> hideOsDialog()
            2 -> openBrowser()
            3 -> logFacebookEmailError()
            else -> loginByPasskey()
        }
    }

    private fun openBrowserSafely() {
        // Runs the browser redirect (type 2) guarded against exceptions
        tryRun {
            LoginActionRunner(fragment, 2).invoke()
        }
    }

    private fun hideOsDialog() {
        fragment.showOsDialog.value = false
    }

    private fun openBrowser() {
        val redirectUri = Uri.parse("https://www.airline.example/en/gb")
        val callBrowser = Intent(Intent.ACTION_VIEW, redirectUri)
        callBrowser.addCategory(Intent.CATEGORY_BROWSABLE)
        callBrowser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // startActivity throws when no activity handles the intent; the dialog flag on the next
        // line is then never cleared, unless the call came through the tryRun wrapper of type 0.
        fragment.startActivity(callBrowser)
        fragment.showOsDialog.value = false
    }

    private fun logFacebookEmailError() {
        // The label string is resolved with Locale.ENGLISH whatever the app's language; it is
        // empty when the fragment has no context.
        fragment.getAnalyticsWrapper().trackApiErrors(
            code = "FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
            resourceMessage ="FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
            message = "FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
            visibleViewName = fragment.visibleViewName ?: "Login",
            action = "facebook_email_warning",
            label = fragment.context?.getStringForLocale(
                R.string.facebook_email_warning,
                Locale.ENGLISH
            ) ?: "",
            dataList = "Facebook Login API",
            service = "SSO"
        )
    }

    private fun loginByPasskey() {
        fragment.getAnalyticsWrapper().trackPasskeyClick()
        fragment.ssoViewModel.loginByPasskey(false)
    }
}
