/*
 * Receives the outcome of a Facebook login started from the sign-up screen. A success passes the
 * access token to SignUpFragment.handleFacebookResult, a cancel is only logged, and an error is
 * sent to crash logging and its message logged.
 */
package com.lannotix.fragment

import com.lannotix.core.utils.CrashlyticsHolder
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import timber.log.Timber

class FacebookSdkCallback(private val fragment: SignUpFragment): FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        fragment.handleFacebookResult(result.accessToken)
    }

    override fun onCancel() {
        Timber.d("Facebook access: cancel")
    }

    override fun onError(error: FacebookException) {
        CrashlyticsHolder.logException(error)
        val exceptionMessage = error.message
        if (exceptionMessage != null) {
            Timber.d("Facebook access: $exceptionMessage)")
        }
    }
}
