package com.lannotix.remote.sso.session

import com.lannotix.core.utils.JwtUtils
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.remote.sso.login.model.LoginResponse
import com.lannotix.remote.sso.session.model.ClientKeyResponse
import com.lannotix.remote.sso.session.model.RefreshTokenResponse
import org.json.JSONObject
import java.util.Date

open class SessionTokenManager(
		val preferenceHelper: IPreferenceHelper
) {
	/** Returns true when a non-blank access token is stored. */
	fun isAccessTokenBlank(): Boolean {
		val accessToken = preferenceHelper.getAccessToken()
		return !accessToken.isNullOrBlank()
	}

	/** Returns true when a non-blank refresh token is stored. */
	fun isRefreshTokenBlank(): Boolean {
		val refreshTokenToken = preferenceHelper.getRefreshToken()
		return !refreshTokenToken.isNullOrBlank()
	}

	/** Returns true when a non-blank id token is stored. */
	fun isIdTokenBlank(): Boolean {
		val idToken = preferenceHelper.getIdToken()
		return !idToken.isNullOrBlank()
	}

	/**
	 * Save the [ClientKeyResponse] in [IPreferenceHelper]
	 *
	 * @param response The response received from the API
	 */
	fun saveClientKey(response: ClientKeyResponse) {
		// Caller in SessionRepository has already checked both fields, but each is still guarded.
		val clientKeyResponse = response

		if (!clientKeyResponse.apiKey.isNullOrBlank()) {
			preferenceHelper.setApiKey(clientKeyResponse.apiKey!!)
		}

		if (!clientKeyResponse.id.isNullOrBlank()) {
			preferenceHelper.setClientId(clientKeyResponse.id!!)
		}

		// Written even when both fields were blank, so the timestamp alone does not prove a key is
		// stored.
		preferenceHelper.setClientKeyTimestamp(Date().time)
	}

	/**
	 * Save the [LoginResponse] in [IPreferenceHelper]
	 *
	 * @param response The response received from the API
	 */
	fun saveLoginResponse(response: LoginResponse) {
		val loginResponse = response
		// Each timestamp is written only with its token, so a blank token keeps the old value and
		// its old timestamp.
		if (!loginResponse.accessToken.isNullOrBlank()) {
			loginResponse.accessToken?.let { preferenceHelper.setAccessToken(it) }
			preferenceHelper.setAccessTokenTimestamp(Date().time)
		}

		if (!loginResponse.refreshToken.isNullOrBlank()) {
			preferenceHelper.setRefreshToken(loginResponse.refreshToken!!)
			preferenceHelper.setRefreshTokenTimestamp(Date().time)
		}
	}

	/**
	 * Leaves the refresh token and its timestamp untouched.
	 */
	fun saveRefreshTokenResponse(response: RefreshTokenResponse) {
		val tokenResponse = response
		if (!tokenResponse.accessToken.isNullOrBlank()) {
			preferenceHelper.setAccessToken(tokenResponse.accessToken!!)
			preferenceHelper.setAccessTokenTimestamp(Date().time)
		}
	}

	/**
	 * Throws on a null token, so callers must first confirm one is stored via isAccessTokenBlank.
	 */
	fun isAccessTokenExpired(): Boolean {
		val accessTokenPayload = preferenceHelper.getAccessToken()
		// A missing "exp" claim reads as 0, giving -300, so such a token always counts as expired.
		val accessTokenExpire =
			JSONObject(JwtUtils.getJsonBody(accessTokenPayload!!)).optLong("exp") - EXPIRY_MARGIN_SECONDS
		// Milliseconds become seconds. With exp 1,000,000 the threshold is 999,700, so at second
		// 999,700 this is already true.
		return Date().time / 1000 >= accessTokenExpire
	}

	fun isRefreshTokenExpired(): Boolean {
		// Throws when no refresh token is stored.
		val refreshTokenPayload = preferenceHelper.getRefreshToken()!!
		val refreshTokenExpire =
				JSONObject(JwtUtils.getJsonBody(refreshTokenPayload)).optLong("exp") - EXPIRY_MARGIN_SECONDS
		return Date().time / 1000 >= refreshTokenExpire
	}

	fun isIdTokenExpired(): Boolean {
		// Throws when no id token is stored.
		val idTokenPayload = preferenceHelper.getIdToken()!!
		val idTokenExpire =
				JSONObject(JwtUtils.getJsonBody(idTokenPayload)).optLong("exp") - EXPIRY_MARGIN_SECONDS
		return Date().time / 1000 >= idTokenExpire
	}

	companion object {
		// Tokens are treated as expired this many seconds before their "exp" claim.
		private const val EXPIRY_MARGIN_SECONDS = 300L
	}
}
