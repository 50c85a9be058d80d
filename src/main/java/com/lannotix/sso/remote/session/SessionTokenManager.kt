/*
 * Answers token and key questions from SSO client state and preferences, and stores the loyalty id
 * from a login response. The faces token and the API key are read as JWT bodies via JwtUtils.
 * Their exp claim, minus a five-minute margin, is compared with the current time in seconds.
 */
package com.lannotix.sso.remote.session

import com.lannotix.core.utils.JwtUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.remote.login.model.LoginResponse
import java.util.Date
import org.json.JSONObject

@Deprecated("")
open class SessionTokenManager(
    private val iPreferenceHelper: IPreferenceHelper,
) {
    fun hasAccessToken(): Boolean {
        return !SsoManager.getAccessToken().isNullOrBlank()
    }

    fun hasRefreshToken(): Boolean {
        return !SsoManager.getRefreshToken().isNullOrBlank()
    }

    fun hasClientKey(): Boolean {
        return !SsoManager.getApiKey().isNullOrBlank()
    }

    fun saveLoginResponse(loginResponse: LoginResponse) {
        loginResponse.loyaltyId.let {
            // A null or blank loyalty id leaves the stored value untouched.
            if (!it.isNullOrBlank()) {
                iPreferenceHelper.setUserLoyalty(it)
            }
        }
    }

    fun getAARadioAuthToken(): String? = iPreferenceHelper.radioAuthToken

    fun getFacesToken(): String? {
        val token = iPreferenceHelper.facesToken
        // An empty stored token means there is none, so it returns null without being parsed.
        if (token.isEmpty()) {
            return null
        }
        val json = JwtUtils.getJsonBody(token)
        // optLong yields 0 when exp is absent, so the cutoff goes negative and the token counts as
        // expired. Example: exp 1000 gives a cutoff of 700.
        val expiration = JSONObject(json).optLong(EXP) - FIVE_MIN_IN_SECONDS
        val currentTime: Long = Date().time / 1000
        if (currentTime >= expiration) {
            return null
        }
        return token
    }

    fun hasApiKeyExpired(): Boolean {
        val apiKey = SsoManager.getApiKey()
        val json = JwtUtils.getJsonBody(apiKey)
        val expiration = JSONObject(json).optLong(EXP) - FIVE_MIN_IN_SECONDS
        val currentTime: Long = Date().time / 1000
        return currentTime >= expiration
    }

    companion object {
        private const val EXP = "exp"
        private const val FIVE_MIN_IN_SECONDS = 300
    }
}
