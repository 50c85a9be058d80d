/*
 * Fetches the client API key unless a valid access token is already stored, saves it through
 * SessionTokenManager and reports the result to a RemoteResponseListener.
 */
package com.lannotix.remote.sso.session

import com.lannotix.remote.sso.session.model.ClientKeyResponse
import com.lannotix.remote.sso.util.RemoteResponseListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class SessionRepository(
	val apiFetcher: SessionApiFetcher
) {

	fun getClientAPIKey(listener: RemoteResponseListener, manager: SessionTokenManager) {
		// isAccessTokenBlank is true when a token is stored, so only a stored, unexpired token
		// skips the request. The && stops isAccessTokenExpired from reading a missing token.
		if (manager.isAccessTokenBlank() && !manager.isAccessTokenExpired()) {
			listener.onComplete()
		} else {
			apiFetcher.sessionApiService.getClientKey().enqueue(object : Callback<ClientKeyResponse> {
				override fun onResponse(call: Call<ClientKeyResponse>, response: Response<ClientKeyResponse>) {
					val res = response.body()
					if (response.isSuccessful && res != null && !res.apiKey.isNullOrBlank() && !res.id.isNullOrBlank()) {
						manager.saveClientKey(res)
						listener.onComplete()
					} else {
						listener.onError("Oops, something went wrong.")
					}
				}

				override fun onFailure(call: Call<ClientKeyResponse>, t: Throwable) {
					listener.onError("Oops, something went wrong.")
				}
			})
		}
	}
}
