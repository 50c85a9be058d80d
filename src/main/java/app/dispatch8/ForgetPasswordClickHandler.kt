/*
 * Handles taps on the forgot-password screen, with the constructor's action choosing what a tap
 * does. Action 0 closes the keyboard and goes back, and any other value opens a support page in
 * the in-app web view. The support URL is rebuilt on every click from a remote base string and the
 * user's language.
 */
package app.dispatch8

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.safeNavigate
import com.lannotix.mobile.R
import com.lannotix.sso.util.SSOHelper
import com.lannotix.ui.sso.ForgetPasswordFragment
import com.lannotix.ui.sso.ForgetPasswordFragmentDirections

/**
 * Click listener for [ForgetPasswordFragment]: action 0 closes the keyboard and goes back,
 * any other action opens the support page in the web view.
 */
class ForgetPasswordClickHandler(val fragment: ForgetPasswordFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.closeKeyboard()
                fragment.onBackPressed()
            }

            else -> {
                // Uri.Builder encodes the language value and adds it after any query the base URL
                // already has.
                val getHelpUrl = Uri.parse(fragment.getRemoteString(R.string.sso_login_text_get_support_base_url))
                    .buildUpon()
                    .appendQueryParameter(
                        "language",
                        SSOHelper.getLanguage(fragment.iPreferenceHelper.languageOrDefault)
                    )
                    .build()
                    .toString()

                // This local action holds the navigation directions and hides the Int constructor
                // field for the rest of the branch.
                val action =
                    ForgetPasswordFragmentDirections.actionForgetPasswordFragmentToWebViewFragment(
                        getHelpUrl,
                        fragment.getString(R.string.get_help)
                    )
                fragment.findNavController().safeNavigate(action)
                // The loading flag is set only after navigation has been requested.
                fragment.isLoading.value = true
            }
        }
    }
}
