/*
 * Handles the Google sign-in activity result. The account task is read from the result intent
 * first, and the Google client is then signed out. On success it shows the loading dialog, logs
 * the account fields, observes the view model's Google login LiveData through a dispatcher and
 * sends the ID token to the view model. On failure it only hides the loading dialog.
 */
package com.lannotix.ui.sso

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.api.request.CallbackDispatcher
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import timber.log.Timber

class GoogleSignInResultCallback(private val loginFragment: LoginFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val task =
            GoogleSignIn.getSignedInAccountFromIntent(result.data)
        // Sign-out runs only when the fragment holds a client, and it runs before the success
        // check on every result.
        loginFragment.googleSignInClient?.let {
            Auth.GoogleSignInApi.signOut(it.asGoogleApiClient())
        }
        Timber.d(
            "HandleSignInResult: %s",
            task.isSuccessful
        )

        if (task.isSuccessful) {
            loginFragment.showLoadingDialog()
            val account =
                task.result
            val personName =
                account.displayName
            val email = account.email
            val personId =
                account.id
            val tokenId =
                account.idToken

            Timber.d("Name: $personName")
            Timber.d("Email: $email")
            Timber.d("Id: $personId")
            // Logs only whether an ID token exists, never its value.
            Timber.d("Id Token present: ${tokenId != null}")

            loginFragment.ssoViewModel.googleLoginLiveData.observe(
                loginFragment.viewLifecycleOwner,
                CallbackDispatcher(
                    loginFragment,
                    email,
                    account
                )::invoke
            )

            // The token may be null here and is passed on unchanged.
            loginFragment.ssoViewModel.getGoogleAuthToken(tokenId)
        } else {
            loginFragment.apply { hideLoadingDialog() }
        }
    }
}
