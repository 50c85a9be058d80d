/*
 * Handles clicks on the login screen, with type choosing one of seven handlers. Types 0 and 1
 * share a handler, types 2 and 3 share another, and any value not listed opens sign-up. The two
 * validated login paths call validateHuaweiTerms and stop when it returns true. The social paths
 * set activateAccountLiveData to false before starting the SSO client. The remaining types
 * navigate with generated directions or trigger the activity's back press.
 */
package app.dispatch8

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.getRemoteString
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.sso.util.SSOHelper
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.ui.sso.LoginFragmentDirections

class LoginClickListener(
    private val fragment: LoginFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // None of the handlers reads the clicked view, so the same instance can be attached to any
        // view.
        when (type) {
            0 -> onClick_or_login_button(view)
            1 -> onClick_or_login_button(view)
            2 -> onClick_google_login(view)
            3 -> onClick_google_login(view)
            4 -> onClick_btn_back(view)
            5 -> onClick_tv_forget_password(view)
            6 -> onClick_login_button(view)
            7 -> onClick_tv_language_section(view)
            8 -> onClick_btn_help(view)
            else -> onClick_tv_sign_up(view)
        }
    }

    private fun onClick_btn_back(view: View?) {
        // Does nothing when the fragment is no longer attached to an activity.
        fragment.activity?.onBackPressed()
    }

    private fun onClick_or_login_button(view: View?) {
        // A true result ends the click here, with no analytics event and no login attempt.
        val isValidationFail = fragment.validateHuaweiTerms()
        if (!isValidationFail) {
            fragment.getAnalyticsWrapper().trackLoginFacebookClick()
            with(fragment.ssoViewModel) {
                this.activateAccountLiveData.value = false
            }
            // The flag is reset before loginWithSsoClient is called, so anything reading it during
            // that call sees false.
            fragment.loginWithSsoClient()
        }
    }

    /**
     * Unlike types 0 and 1, this path runs no terms validation before starting the fallback SSO
     * client.
     */
    private fun onClick_google_login(view: View?) {
        fragment.getAnalyticsWrapper().trackLoginGoogleClick()
        val ssoViewModel = fragment.ssoViewModel
        with(ssoViewModel) {
            this.activateAccountLiveData.value = false
        }
        fragment.loginWithSsoClientFallback()
    }

    private fun onClick_tv_forget_password(view: View?) {
        fragment.getAnalyticsWrapper().trackLoginForgetPasswordClick()
        fragment.findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToForgetPasswordFragment()
        )
    }

    private fun onClick_login_button(view: View?) {
        // The keyboard is closed before validation, so it closes even when the terms check then
        // stops the login.
        fragment.mainActivity()?.closeKeyboard()
        val isValidationFail = fragment.validateHuaweiTerms()
        if (!isValidationFail) {
            fragment.getAnalyticsWrapper().trackLoginContinueClick()
            with(fragment.ssoViewModel) {
                this.activateAccountLiveData.value = false
                // submitLogin is called on the fragment, even though it sits inside the view
                // model's with block.
                fragment.submitLogin()
            }
        }
    }

    private fun onClick_tv_language_section(view: View?) {
        // Opens the child menu in language mode, titled with the remotely configured language
        // label.
        fragment.findNavController()
            .navigate(
                LoginFragmentDirections.actionLoginFragmentToChildMenuFragment(
                    fragment.getRemoteString(R.string.sso_login_text_drawer_language),
                    ConstantHolder.MENU_ITEM_TYPE.LANGUAGE
                )
            )
    }

    private fun onClick_tv_sign_up(view: View?) {
        fragment.getAnalyticsWrapper().trackLoginSignUpClick()
        // The sign-up screen receives the same fromSplash argument this screen was opened with.
        val isFromSplash = fragment.navArgs.fromSplash
        fragment.findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToSignUpFragment(isFromSplash)
        )
    }

    private fun onClick_btn_help(view: View?) {
        // Support page URL carries the user's selected language as a query parameter
        val helpUrl = Uri.parse(
            fragment.getRemoteString(R.string.sso_login_text_get_support_base_url)
        )
            .buildUpon()
            .appendQueryParameter(
                "language",
                SSOHelper.getLanguage(fragment.iPreferenceHelper.languageOrDefault)
            )
            .build()
            .toString()

        // For example, if the support base URL is .../support and getLanguage returns fr, the web
        // view opens .../support?language=fr; appendQueryParameter encodes the value and joins
        // with & when the base already has a query.
        fragment.findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToWebViewFragment(
                helpUrl,
                fragment.getRemoteString(R.string.sso_login_text_get_help)
            )
        )
    }
}
