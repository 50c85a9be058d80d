/*
 * Handles the two results of re-authenticating before account deletion: a Google sign-in result
 * arrives through onActivityResult and a Facebook Graph response through onCompleted. Both compare
 * the email the provider returns with the stored personal email on the fragment's preference
 * helper. A match navigates to the process-delete screen with the provider name, "google" or
 * "facebook", as its argument. Any other outcome records an auth error through the fragment's
 * analytics and stays on the current screen.
 */
package app.deleteaccount

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import app.util.CommonHelpers
import com.lannotix.sso.account.delete.ui.DeleteAccountTnCFragment
import com.lannotix.sso.account.delete.ui.DeleteAccountTnCFragmentDirections
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.json.JSONObject
import timber.log.Timber

class DeleteAccountAuthCallback(
    val fragment: DeleteAccountTnCFragment
) : ActivityResultCallback<ActivityResult>, GraphRequest.GraphJSONObjectCallback {

    override fun onActivityResult(result: ActivityResult) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        // The Google client is signed out on every result, before the outcome is checked, and
        // nothing is done here when the fragment has no client.
        fragment.googleSignInClient?.let { client ->
            Auth.GoogleSignInApi.signOut(
                client.asGoogleApiClient()
            )
        }
        if (task.isSuccessful) {
            val account = task.result
            // The comparison is an exact, case-sensitive string match on the account email.
            if (account.email == fragment.iPreferenceHelper.personalEmail) {
                fragment.findNavController().navigate(
                    DeleteAccountTnCFragmentDirections.Companion.actionToProcessDeleteAccountFragment(
                        "google"
                    )
                )
            } else {
                fragment.analytics.trackAccountDeletionAuthError("google")
                Timber.d("Google wrong authentication")
            }
        } else {
            fragment.analytics.trackAccountDeletionAuthError("google")
            task.exception?.message?.let {
                Timber.d(CommonHelpers.concatThree("Google access: ", it, ")"))
            }
        }
    }

    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        val error = response?.error
        // The loading dialog is hidden on both branches, so an error response does not leave it
        // showing.
        if (error != null) {
            fragment.hideLoadingDialog()
            fragment.analytics.trackAccountDeletionAuthError("facebook")
        } else {
            fragment.hideLoadingDialog()
            // A null jsonObject makes the left side null, which matches only when the stored email
            // is also null.
            if (jsonObject?.optString("email") == fragment.iPreferenceHelper.personalEmail) {
                fragment.findNavController().navigate(
                    DeleteAccountTnCFragmentDirections.Companion.actionToProcessDeleteAccountFragment(
                        "facebook"
                    )
                )
            } else {
                Timber.d("facebook wrong authentication")
                fragment.analytics.trackAccountDeletionAuthError("facebook")
            }
        }
    }
}
