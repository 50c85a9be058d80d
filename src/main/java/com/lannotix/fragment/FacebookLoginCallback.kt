/*
 * Handles the Graph API response for a request made with a Facebook access token during sign-up.
 * On an error it hides the loading dialog and shows an error through the fragment. Otherwise it
 * reads the email and names from the JSON, attaches an observer built from them to the view
 * model's Facebook login LiveData, and asks the view model to log in with the token.
 */
package com.lannotix.fragment

import app.home.callbacks.MultiActionLambda
import androidx.lifecycle.Observer
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.getStringForLocale
import com.lannotix.mobile.R
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject
import java.util.Locale

class FacebookLoginCallback(
    private val signUpFragment: SignUpFragment,
    private val accessToken: AccessToken
) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
        val error = response?.error
        signUpFragment.apply {
            // Only the response error decides the branch, so a null response is treated as success
            // with a possibly null object.
            if (error != null) {
                hideLoadingDialog()
                val defaultErrorMessage =
                    this.getRemoteString(R.string.sso_signup_text_google_signin_issue)
                // This goes through context?, so the English copy is null when the fragment has no
                // context.
                val logErrorMessage =
                    context?.getStringForLocale(
                        R.string.sso_signup_text_google_signin_issue,
                        Locale.ENGLISH
                    )
                showErrorMessage(
                    defaultErrorMessage, "FaceBook API", "google_signin_issue",
                    logErrorMessage
                )
            } else {
                // These are null when object is null; when a key is missing, optString returns an
                // empty string.
                val email = `object`?.optString("email")
                val firstName: String? = `object`?.optString("first_name")
                val lastName = `object`?.optString("last_name")
                val isPasswordLogin = iPreferenceHelper.isEnabledOtpFromSsoPublic()
                // The observer is bound to viewLifecycleOwner, so it stops receiving values once
                // the fragment's view is destroyed.
                ssoViewModel.facebookLoginLiveData
                    .observe(viewLifecycleOwner, Observer(
                        MultiActionLambda(
                            fragment = this@apply,
                            email = email,
                            firstName = firstName,
                            lastName = lastName,
                            localCall = 12
                        )
                    ))
                // If activateAccountLiveData holds no value, false is passed.
                ssoViewModel.getLoginViaFacebook(
                    accessToken.token,
                    sharedPreferencesLazy.value,
                    ssoViewModel.activateAccountLiveData.value ?: false,
                    isPasswordLogin
                )
            }
        }
    }
}
