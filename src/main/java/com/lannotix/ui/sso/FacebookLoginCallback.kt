/*
 * Routes Facebook login outcomes back to the login fragment, or to logging when no token arrives.
 */
package com.lannotix.ui.sso

import com.lannotix.core.utils.CrashlyticsHolder
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import timber.log.Timber

class FacebookLoginCallback(
    private val fragment: LoginFragment
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        // Only the access token is passed on; the rest of the result is dropped.
        fragment.handleFacebookResult(result.accessToken)
    }

    override fun onCancel() {
        Timber.d("Facebook access: cancel")
    }

    override fun onError(error: FacebookException) {
        // Errors are reported first, then the message is logged only when it is non-null.
        CrashlyticsHolder.logException(error)
        error.message?.let { msg -> Timber.d("Facebook access: ${msg})") }
    }
}
