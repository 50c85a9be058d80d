/*
 * Receives the result of the client API key request made after Google sign-in returns. On success
 * it reads the signed-in account from the result intent, passes it to SignUpFragment, then signs
 * out of the Google API client.
 */
package com.lannotix.fragment

import androidx.activity.result.ActivityResult
import com.lannotix.sso.remote.util.RemoteResponseListener
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn

class SignUpRemoteResponseListener(private val result: ActivityResult, private val fragment: SignUpFragment): RemoteResponseListener {
    override fun onSuccess() {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

        fragment.handleSignInResult(task)
        fragment.googleSignInClient?.let { Auth.GoogleSignInApi.signOut(it.asGoogleApiClient()) }
    }

    override fun onError(errorMsg: String) {
    }
}
