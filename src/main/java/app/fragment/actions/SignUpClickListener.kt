/*
 * Handles the sign-up screen's clicks by kind. The actions open the language menu, open a help
 * page in the web view, start email sign-up, start Facebook or Google sign-in, or leave the
 * screen. Email and Facebook sign-in proceed only when showHuaweiTncErrorIfNeeded returns false,
 * while Google sign-in has no such check.
 */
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

class SignUpClickListener(val fragment: SignUpFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {

                fragment.findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToChildMenuFragment(fragment.getRemoteString(R.string.sso_signup_text_drawer_language)  , ConstantHolder.MENU_ITEM_TYPE.LANGUAGE))
            }

            1 -> {


                // Starts from the remote support base URL and adds a language parameter from
                // SSOHelper.getLanguage. appendQueryParameter encodes the value and keeps any
                // query already on the base URL.
                val helpWebLinkUrl = Uri.parse(fragment.getRemoteString(R.string.sso_signup_text_get_support_base_url)).buildUpon().appendQueryParameter("language", SSOHelper.getLanguage(fragment.iPreferenceHelper.languageOrDefault)).build().toString()

                fragment.findNavController().navigate(
                    SignUpFragmentDirections.actionSignUpFragmentFragmentToWebViewFragment(
                        helpWebLinkUrl , fragment.getRemoteString(R.string.sso_signup_text_get_help)
                    ) )
            }

            2 -> {


                if(!fragment.showHuaweiTncErrorIfNeeded()) {

                    fragment.analytics.trackSignupClick()

                    val signUpMap = CleverTapHolderHelper.getSignUpMap()
                    // Marks the sign-up as email in the CleverTap map before it is pushed with the
                    // aa_all_signup_actions event.
                    signUpMap["Email Signup Successful"] = "Y"
                    fragment.analytics.pushEvent("aa_all_signup_actions", signUpMap)


                    val action =
                        SignUpFragmentDirections.actionSignUpFragmentFragmentToSignupDetailFragment()
                    fragment.findNavController().navigate(action)
                }
            }

            3 -> {


                if(!fragment.showHuaweiTncErrorIfNeeded()) {
                    // Resets activateAccountLiveData to false before the social sign-in starts, as
                    // the Google branch also does.
                    fragment.ssoViewModel.activateAccountLiveData.value = false
                    fragment.startFacebookSignIn()
                }
            }

            4 -> {

                fragment.ssoViewModel.activateAccountLiveData.value = false
                fragment.startGoogleSignIn()
            }

            else -> {

                // When the fragment was opened as the start destination, navigates forward to
                // login. Otherwise it goes back through the activity, which does nothing if the
                // fragment is detached.
                if(fragment.args.startDestinationSignUp){
                    fragment.findNavController().navigate(
                        SignUpFragmentDirections.actionSignUpFragmentFragmentToLoginFragment() )
                }else{
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
}
