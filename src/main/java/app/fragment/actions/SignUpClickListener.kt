package app.fragment.actions

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.getRemoteString
import com.lannotix.fragment.SignUpFragment
import com.lannotix.fragment.SignUpFragmentDirections
import com.lannotix.mobile.R
import com.lannotix.sso.util.SSOHelper

/**
 * kind selects the action; each branch reads the fragment only when it runs.
 */
class SignUpClickListener(val fragment: SignUpFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (kind) {
            0 -> {
                val b = fragment

                b.findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToChildMenuFragment(b.getRemoteString(R.string.sso_signup_text_drawer_language)  , ConstantHolder.MENU_ITEM_TYPE.LANGUAGE))
            }

            1 -> {

                val b = fragment

                // appendQueryParameter encodes the language and adds "?" or "&" as needed, so a
                // base URL that already has a query keeps it.
                val helpWebLinkUrl = Uri.parse(b.getRemoteString(R.string.sso_signup_text_get_support_base_url)).buildUpon().appendQueryParameter("language", SSOHelper.getLanguage(b.iPreferenceHelper.languageOrDefault)).build().toString()

                b.findNavController().navigate(
                    SignUpFragmentDirections.actionSignUpFragmentFragmentToWebViewFragment(
                        helpWebLinkUrl , b.getRemoteString(R.string.sso_signup_text_get_help)
                    ) )
            }

            2 -> {

                val b = fragment

                // Sign-up continues only when validateHuaweiTnc() returns false.
                if(!b.showHuaweiTncErrorIfNeeded()) {

                    b.analytics.trackSignupClick()

                    val signUpMap = CleverTapHolderHelper.getSignUpMap()
                    // The flag is set on signUpMap before the event is pushed, so the pushed map
                    // includes it.
                    signUpMap["Email Signup Successful"] = "Y"
                    b.analytics.pushEvent("aa_all_signup_actions", signUpMap)


                    val action =
                        SignUpFragmentDirections.actionSignUpFragmentFragmentToSignupDetailFragment()
                    b.findNavController().navigate(action)
                }
            }

            3 -> {

                val b = fragment

                if(!b.showHuaweiTncErrorIfNeeded()) {
                    // activateAccountLiveData is reset before Facebook sign-in starts.
                    b.ssoViewModel.activateAccountLiveData.value = false
                    b.startFacebookSignIn()
                }
            }

            4 -> {

                val b = fragment
                // Unlike the Facebook path, Google sign-in runs without the validateHuaweiTnc()
                // check.
                b.ssoViewModel.activateAccountLiveData.value = false
                b.startGoogleSignIn()
            }

            else -> {

                val b = fragment
                // When sign-up was the start destination, login is reached by navigating forward;
                // otherwise back is pressed, which does nothing if the activity is gone.
                if(b.args.startDestinationSignUp){
                    b.findNavController().navigate(
                        SignUpFragmentDirections.actionSignUpFragmentFragmentToLoginFragment() )
                }else{
                    b.activity?.onBackPressed()
                }
            }
        }
    }
}
