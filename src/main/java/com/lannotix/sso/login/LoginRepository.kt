/*
 * Sends activation and password-reset email requests through LoginApiService, which Koin injects
 * lazily on first access. Both methods make no request when email is null.
 */
package com.lannotix.sso.login

import com.lannotix.sso.remote.login.LoginApiService
import com.lannotix.sso.remote.model.ActivationKeyRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LoginRepository
    : KoinComponent {


    private val apiService: LoginApiService by inject()

    @Deprecated("call directly from viewmodel")
    suspend fun callActivationService(email: String?) {
        // response is null when email is null, so the log line then prints null for username.
        val response = email?.let {
            apiService.getActivationEmail(ActivationKeyRequest(email = it))
        }
        Timber.d("ActivationViewModel callActivationService response: %s", response?.username)
    }

    @Deprecated("call directly from viewmodel")
    suspend fun resetPasswordService(email: String?) {
        email?.let {
            apiService.getResetPasswordEmail(ActivationKeyRequest(email = it))
        }
    }
}
