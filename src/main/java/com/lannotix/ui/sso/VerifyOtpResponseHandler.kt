/*
 * Handles a fragment result that carries an OTP verification outcome; the request key is ignored.
 * It reads the verification response in the way that fits the SDK level, turns it into a
 * LoginResponse and pairs that with the login method. If a response exists and the fragment has an
 * activity, it shows loading, passes the response to the view model as a login success and
 * observes the login LiveData.
 */
package com.lannotix.ui.sso

import android.os.Build
import android.os.Bundle
import app.api.request.CallbackDispatcher
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponse
import com.lannotix.sso.remote.login.model.LoginResponse
import extensions.getVerificationResponse

class VerifyOtpResponseHandler(private val loginFragment: LoginFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, extras: Bundle) {
        val login =
            with(extras)
            {
                // From TIRAMISU onward the extension is used. Older releases use the deprecated
                // untyped getParcelable under "verification_response".
                val responseVerifyOtp: VerifyOtpResponse? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getVerificationResponse()
                    } else {
                        @Suppress("DEPRECATION")
                        getParcelable("verification_response")
                    }
                // If the login_method key is missing, the method is "NA".
                val method = getString("login_method", "NA")

                // Only the access token, refresh token and user id are carried over. A missing
                // response gives the pair (null, method).
                responseVerifyOtp?.let { response ->
                    // Create LoginResponse from OTP response
                    LoginResponse(
                        response.accessToken,
                        response.refreshToken,
                        response.userId
                    )
                } to method
            }

        // Nothing happens when there is no response or the fragment has no activity.
        login.first?.let { loginResponse ->
            loginFragment.activity?.let { activity ->
                loginFragment.showLoadingDialog()
                // The username and password are passed empty, so only the OTP tokens and the login
                // method reach the view model.
                loginFragment.ssoViewModel.handleLoginSuccessResponse(
                    response = loginResponse,
                    prefs = loginFragment.iPreferenceHelper.sharedPreference,
                    username = "",
                    password = "",
                    loginType = login.second
                )
                // Here the observer is attached after the view model call, and the dispatcher
                // receives the activity and the login method.
                loginFragment.ssoViewModel.loginLiveData
                    .observe(
                        loginFragment.viewLifecycleOwner,
                        CallbackDispatcher(
                            loginFragment,
                            activity,
                            login.second
                        )::invoke
                    )
            }
        }
    }
}
