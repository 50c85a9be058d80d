/*
 * Builds a GoogleAuthenticationRequestBody in steps: builder() takes the three required values,
 * status() optionally sets the fourth and returns the same builder for chaining, and build()
 * creates a new body from the stored values.
 */
package com.lannotix.sso.models

class GoogleAuthenticationRequestBodyBuilder(
    private val _googleAuthToken: String,
    private val _googleClientId: String,
    private val _optIn2FA: Boolean,
) {
    /**
     * Stays null unless status() is called, matching the body's own default.
     */
    private var _status: String? = null
    fun status(status: String?): GoogleAuthenticationRequestBodyBuilder {
        this._status = status
        return this
    }

    fun build(): GoogleAuthenticationRequestBody {
        return com.lannotix.sso.models.GoogleAuthenticationRequestBody(
            googleAuthToken = this._googleAuthToken,
            googleClientId = this._googleClientId,
            optIn2FA = this._optIn2FA,
            status = this._status,
        )
    }

    companion object {
        @JvmStatic
        fun builder(
            googleAuthToken: String,
            googleClientId: String,
            optIn2FA: Boolean,
        ) = GoogleAuthenticationRequestBodyBuilder(
            _googleAuthToken = googleAuthToken,
            _googleClientId = googleClientId,
            _optIn2FA = optIn2FA,
        )
    }
}
