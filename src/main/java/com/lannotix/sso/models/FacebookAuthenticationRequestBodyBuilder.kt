/*
 * Builds a FacebookAuthenticationRequestBody from two required values fixed at creation plus an
 * optional status set by chaining before build.
 */
package com.lannotix.sso.models

class FacebookAuthenticationRequestBodyBuilder (
    private val _facebookAuthToken: String,
    private val _optIn2FA: Boolean,
) {
    /**
     * Stays null unless status() is called before build().
     */
    private var _status: String? = null

    fun build(): FacebookAuthenticationRequestBody {
        return FacebookAuthenticationRequestBody(
           facebookAuthToken = _facebookAuthToken,
           optIn2FA = _optIn2FA,
            status = _status,
        )
    }

    /**
     * Returns this same builder so calls chain; a later call replaces the earlier status.
     */
    fun status(status: String?): FacebookAuthenticationRequestBodyBuilder {
        this._status = status
        return this
    }

    companion object {
        @JvmStatic
        fun builder(facebookAuthToken: String, optIn2FA: Boolean): FacebookAuthenticationRequestBodyBuilder {
            return FacebookAuthenticationRequestBodyBuilder(facebookAuthToken, optIn2FA)
        }
    }
}
