/*
 * Retrofit callback for the refresh-token call. A successful response with a non-blank access
 * token is saved through SessionTokenManager before the listener completes.
 */
package com.lannotix.remote.sso.session

import com.lannotix.remote.sso.session.model.RefreshTokenResponse
import com.lannotix.remote.sso.util.RemoteResponseListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefreshAccessTokenCallback(
	private val repository: SessionRepository,
	private val manager: SessionTokenManager,
	private val listener: RemoteResponseListener
) : Callback<RefreshTokenResponse> {

	override fun onResponse(call: Call<RefreshTokenResponse>, response: Response<RefreshTokenResponse>) {
		val res = response.body()
		// A failed status, a missing body or a blank token all lead to the same generic listener
		// error, as does a transport failure.
		if (response.isSuccessful && res != null && !res.accessToken.isNullOrBlank()) {
			manager.saveRefreshTokenResponse(res)
			listener.onComplete()
		} else {
			listener.onError("Oops, something went wrong.")
		}
	}

	override fun onFailure(call: Call<RefreshTokenResponse>, t: Throwable) {
		listener.onError("Oops, something went wrong.")
	}
}
