/*
 * Handles the profile result of a Facebook Graph request made with the given access token. On
 * success it reads the email and name fields, attaches an observer to the view model's Facebook
 * login LiveData and then asks the view model to log in with the token, the shared preferences,
 * the activation flag and the OTP setting. On a Graph error it hides the loading dialog and shows
 * a localized error together with its English text.
 */
package com.lannotix.ui.sso

import app.home.callbacks.MultiActionLambda
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.getStringForLocale
import com.lannotix.mobile.R
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

class FacebookGraphCallback(
    private val loginFragment: LoginFragment,
    private val accessToken: AccessToken
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(jsonObject: JSONObject?, graphResponse: GraphResponse?) {
        val graphError = graphResponse?.error
        // A null GraphResponse also gives a null error, so that case takes the success branch.
        when (graphError) {
            null -> {
                val fbAccessToken = accessToken.token
                Timber.d("Facebook Object: $jsonObject")

                // Each value is null when the Graph object is null; a missing key gives
                // optString's default instead of null.
                val email = jsonObject?.optString("email")
                val firstName = jsonObject?.optString("first_name")
                val lastName = jsonObject?.optString("last_name")

                val otpEnabled = loginFragment.iPreferenceHelper.isEnabledOtpFromSsoPublic

                // viewLifecycleOwner throws when the fragment has no view, so the observer is
                // attached only while a view exists. The login request below is sent either way.
                if (loginFragment.view != null) {
                    loginFragment.ssoViewModel.facebookLoginLiveData.observe(
                        loginFragment.viewLifecycleOwner,
                        MultiActionLambda(
                            loginFragment,
                            email,
                            firstName,
                            lastName,
                            11
                        )
                    )
                }

                // A null value in the activation LiveData counts as false.
                loginFragment.ssoViewModel.getLoginViaFacebook(
                    fbAccessToken,
                    loginFragment.iPreferenceHelper.sharedPreference,
                    loginFragment.ssoViewModel.activateAccountLiveData.value ?: false,
                    otpEnabled
                )
            }

            else -> {
                // The error branch never calls the view model, so no login request is sent.
                loginFragment.hideLoadingDialog()
                val errorDetails = loginFragment.getRemoteString(
                    R.string.sso_login_text_google_signin_issue
                )
                // The context is null once the fragment is detached, and englishMessage is then
                // null.
                val englishMessage = loginFragment.context?.getStringForLocale(
                    R.string.sso_login_text_google_signin_issue,
                    Locale.ENGLISH
                )
                loginFragment.showErrorMessage(
                    errorDetails,
                    "Facebook Login API",
                    "google_signin_issue",
                    englishMessage
                )
            }
        }
    }
}
