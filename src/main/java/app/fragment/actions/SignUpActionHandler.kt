/*
 * Routes sign-up screen events to one action chosen by caseIndex, which is fixed at construction,
 * so one function type can serve many callbacks on the same SignUpFragment. Each case casts its
 * single input to the type it expects, and a wrong type fails with a ClassCastException. Link
 * cases open the web view fragment with a URL built for the saved or default language. The Google
 * and Facebook cases hide the loading dialog and then log analytics or start the provider login.
 * The two indicator cases return a new View; every other case returns Unit.
 */
package app.fragment.actions

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.dp
import com.lannotix.fragment.SignUpFacebookCallback
import com.lannotix.fragment.SignUpFragment
import com.lannotix.fragment.SignUpFragmentDirections
import com.lannotix.mobile.R
import com.lannotix.sso.models.ClientKeyResponse
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import io.quateza.kmp.core.models.ClientException

/**
 * The fragment supplies navigation, analytics, preferences and login state to every case, and each
 * instance always runs the same branch.
 */
class SignUpActionHandler(
    val fragment: SignUpFragment,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(caseInput: Any?): Any? = when (caseIndex) {
        0 -> (caseInput as String).let {
            // The String input becomes the second navigation argument, next to the terms-of-use
            // URL for the current language.
            fragment.findNavController().navigate(
                SignUpFragmentDirections.actionSignUpFragmentFragmentToWebViewFragment(
                    ConstantHolder.getTermsOfUseUrl(fragment.iPreferenceHelper.languageOrDefault),
                    it
                )
            )
            Unit
        }

        1 -> (caseInput as String).let {
            fragment.findNavController().navigate(
                SignUpFragmentDirections.actionSignUpFragmentFragmentToWebViewFragment(
                    ConstantHolder.getPrivacyPolicyUrl(fragment.iPreferenceHelper.languageOrDefault),
                    it
                )
            )
            Unit
        }

        // After a client key arrives for Google, a successful-signup flag is pushed with the
        // sign-up analytics map and the Google sign-in intent starts through signUpLauncher. If
        // googleSignInClient is null, only the analytics event is sent. The response itself is not
        // read.
        2 -> (caseInput as ClientKeyResponse).let {
            fragment.apply {
                hideLoadingDialog()
                val map = CleverTapHolderHelper.getSignUpMap()
                map["Google Signup Successful"] = "Y"
                analytics.pushEvent("aa_all_signup_actions", map)
                googleSignInClient?.let {
                    signUpLauncher.launch(it.signInIntent)
                }
            }
            Unit
        }

        // When the Google key fetch fails, the exception goes to Crashlytics and its message to
        // the Google failure tracker. Case 4 instead only shows the message to the user with a
        // Google SDK tag.
        3 -> (caseInput as ClientException).let {
            fragment.apply {
                hideLoadingDialog()
                CrashlyticsHolder.logException(it)
                analytics.trackGoogleSignUpFailure(it.message)
            }
            Unit
        }

        4 -> (caseInput as ClientException).let {
            fragment.apply {
                showErrorMessage(it.message, "Google SignUp Failed SDK")
            }
            Unit
        }

        // The FrameLayout input is only type-checked, and the dot is returned rather than added to
        // it. The dot is 8 by 8 after dp(), uses the red indicator drawable, and gets no
        // background when the fragment has no context.
        5 -> (caseInput as FrameLayout).let {
            val view = View(fragment.context)
            view.layoutParams = FrameLayout.LayoutParams(8.dp(), 8.dp())
            view.background = fragment.context?.let { context ->
                CoreConstantHelper.getDrawable(context, R.drawable.ic_ellipse_bg_red_viewpager_indicator)
            }
            view
        }

        // Works like case 5 but uses LinearLayout params, the grey drawable and alpha 0.3.
        6 -> (caseInput as LinearLayout).let {
            val view = View(fragment.context)
            view.layoutParams = LinearLayout.LayoutParams(8.dp(), 8.dp())
            view.background = fragment.context?.let { context ->
                CoreConstantHelper.getDrawable(context, R.drawable.ic_ellipse_grey_viewpager_indicator)
            }
            view.alpha = 0.3f
            view
        }

        7 -> (caseInput as ClientKeyResponse).let {
            fragment.apply {
                hideLoadingDialog()
                val map = CleverTapHolderHelper.getSignUpMap()
                map["Facebook Signup Successful"] = "Y"
                analytics.pushEvent("aa_all_signup_actions", map)
                // Any current Facebook token is logged out first, so the login request below
                // starts with no active session.
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
                LoginManager.getInstance().logInWithReadPermissions(
                    fragment,
                    callbackManager,
                    listOf("public_profile", "email")
                )
                // The result callback is registered on callbackManager after the login request has
                // started.
                LoginManager.getInstance().registerCallback(callbackManager, SignUpFacebookCallback(fragment))
            }
            Unit
        }

        8 -> (caseInput as ClientException).let {
            fragment.apply {
                hideLoadingDialog()
                CrashlyticsHolder.logException(it)
                analytics.trackFacebookSignUpFailure(it.message)
            }
            Unit
        }

        9 -> (caseInput as ClientException).let {
            fragment.apply {
                showErrorMessage(it.message, "Facebook SignUp Failed SDK")
            }
            Unit
        }

        // Cases 10 and 11 repeat the navigation of cases 0 and 1.
        10 -> (caseInput as String).let {
            fragment.findNavController().navigate(
                SignUpFragmentDirections.actionSignUpFragmentFragmentToWebViewFragment(
                    ConstantHolder.getTermsOfUseUrl(fragment.iPreferenceHelper.languageOrDefault),
                    it
                )
            )
            Unit
        }

        11 -> (caseInput as String).let {
            fragment.findNavController().navigate(
                SignUpFragmentDirections.actionSignUpFragmentFragmentToWebViewFragment(
                    ConstantHolder.getPrivacyPolicyUrl(fragment.iPreferenceHelper.languageOrDefault),
                    it
                )
            )
            Unit
        }

        else -> (caseInput as String).let {
            // Any caseIndex outside 0 to 11 lands here and opens the terms-and-conditions URL.
            fragment.findNavController().navigate(
                SignUpFragmentDirections.actionSignUpFragmentFragmentToWebViewFragment(
                    ConstantHolder.getTermsAndConditionsUrl(fragment.iPreferenceHelper.languageOrDefault),
                    it
                )
            )
            Unit
        }
    }

}
