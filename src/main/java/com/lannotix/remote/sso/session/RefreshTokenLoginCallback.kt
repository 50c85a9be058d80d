/*
 * Retrofit callback for the credentials login. Any successful response with a body is stored
 * through SessionTokenManager.saveLoginResponse, and then the listener completes.
 */
package com.lannotix.remote.sso.session

import com.lannotix.remote.sso.login.model.LoginResponse
import com.lannotix.remote.sso.util.RemoteResponseListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefreshTokenLoginCallback(
	private val listener: RemoteResponseListener,
	private val manager: SessionTokenManager
) : Callback<LoginResponse> {
	
	override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
		val res = response.body()
		// No token is checked here; saveLoginResponse itself skips blank tokens.
		if (response.isSuccessful && res != null) {
			manager.saveLoginResponse(res)
			listener.onComplete()
		} else {
			listener.onError("Oops, something went wrong.")
		}
	}

	override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
		listener.onError("Oops, something went wrong.")
	}
}
