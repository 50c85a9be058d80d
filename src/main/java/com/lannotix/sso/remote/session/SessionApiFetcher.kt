/*
 * Hands out the session service's client-key call unexecuted, leaving callers to enqueue or
 * execute it.
 */
package com.lannotix.sso.remote.session

import com.lannotix.sso.remote.session.model.ClientKeyResponse
import retrofit2.Call

class SessionApiFetcher(private val sessionApiService: SessionApiService) {
    fun getClientKey(): Call<ClientKeyResponse> = sessionApiService.getClientKey()
}
