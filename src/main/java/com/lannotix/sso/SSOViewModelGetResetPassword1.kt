/*
 * Requests a password-reset email on a background coroutine, choosing the SSO v3 client or the
 * older repository by a bridge flag. It then shows a success or failure toast on the main thread
 * and marks resetPasswordLiveData successful only when the request went through.
 */
package com.lannotix.sso

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.isSet
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.models.ActivationKeyRequest
import io.quateza.kmp.core.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun SSOViewModel.resetPasswordFlow(email: String?, emailAddress: String) {
    // This mutable copy lets the coroutine swap in the fallback address.
    var emailString = email
    viewModelScope.launch(Dispatchers.IO) {
        try {
            // Fall back to the given address when no email is set
            if (!emailString.isSet()) {
                emailString = emailAddress
            }
            // A null bridge counts as the flag being off, so the repository path is used.
            if (ProfileInfoFragment.ssoBridge?.isSSOV3FlagEnabled() == true) {
                ssoClientManager.generateResetPasswordEmail(ActivationKeyRequest(emailString)).await()
            } else {
                loginRepository.resetPasswordService(emailString)
            }
            // Toasts need the main thread, while the coroutine runs on IO.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    getApplication(),
                    applicationContext.getString(
                        R.string.deactivated_account_reset_password_api_success,
                        emailString
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
            resetPasswordLiveData.toSuccess(null)
        } catch (exception: Throwable) {
            // Any failure only shows a toast and leaves resetPasswordLiveData unchanged.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    getApplication(),
                    applicationContext.getString(
                        R.string.deactivated_account_api_failure,
                        "reset password"
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
