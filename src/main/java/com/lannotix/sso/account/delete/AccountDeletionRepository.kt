/*
 * Wraps the account-deletion API service, forwarding the suspend delete and login calls to it
 * unchanged. It also turns an error body string into an SSOErrorResponse with Moshi. Error parsing
 * runs synchronously and builds a new Moshi adapter on each call, so it needs no shared state.
 */
package com.lannotix.sso.account.delete

import com.lannotix.sso.remote.SSOErrorResponse
import com.lannotix.sso.remote.delete.AccountDeletionResponse
import com.lannotix.sso.remote.delete.DeleteAccountApiService
import com.lannotix.sso.remote.login.model.LoginRequest
import com.lannotix.sso.remote.login.model.LoginResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import org.koin.core.component.KoinComponent

class AccountDeletionRepository constructor(deleteAccountApiService: DeleteAccountApiService
) : KoinComponent {

    private val apiService = deleteAccountApiService

    @Deprecated("Deprecated")
    suspend fun deleteAccount(ssoId: String): AccountDeletionResponse? {
        return apiService.deleteAccount(ssoId)
    }

    fun getError(stringCause: String?): SSOErrorResponse? {
        try {
            val adapter =
                Moshi.Builder().add(KotlinJsonAdapterFactory())
                    .build().adapter(SSOErrorResponse::class.java)
            // A null cause returns null without parsing, and a JSON null literal also parses to
            // null.
            return stringCause?.let { adapter.fromJson(it) }
        } catch (e: IOException) {
            // A parse failure raised as an IOException yields null instead of propagating to the
            // caller.
            return null
        }
    }

    @Deprecated("Deprecated")
    suspend fun newLogin(username: String, password: String): LoginResponse? {
        val requestBody =
                LoginRequest(username, password, false)

        return apiService.newLogin(requestBody)
    }


}
