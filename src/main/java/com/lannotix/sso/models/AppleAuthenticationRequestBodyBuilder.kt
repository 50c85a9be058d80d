/*
 * Builds an AppleAuthenticationRequestBody in steps. The two required values are fixed at
 * construction, and the three optional ones are set through chained setters in any order. Any
 * setter left uncalled leaves its field null.
 */
package com.lannotix.sso.models

class AppleAuthenticationRequestBodyBuilder(private val _appleId: String, private val _authCode: String) {

    private var _email: String? = null
    private var _firstName: String? = null
    private var _lastName: String? = null

    companion object {
        /**
         * JvmStatic lets Java callers call builder(...) on the class directly, without going
         * through Companion.
         */
        @JvmStatic
        fun builder(appleId: String, authCode: String): AppleAuthenticationRequestBodyBuilder {
            return AppleAuthenticationRequestBodyBuilder(appleId, authCode)
        }
    }

    /**
     * Each call creates a new body from the current field values, so setter calls made after a
     * build only affect later builds.
     */
    fun build(): AppleAuthenticationRequestBody {
        return AppleAuthenticationRequestBody(
            _appleId,
            _authCode,
            _email,
            _firstName,
            _lastName
        )
    }

    fun email(email: String?): AppleAuthenticationRequestBodyBuilder {
        _email = email
        return this
    }

    fun firstName(firstName: String?): AppleAuthenticationRequestBodyBuilder {
        _firstName = firstName
        return this
    }

    fun lastName(lastName: String?): AppleAuthenticationRequestBodyBuilder {
        _lastName = lastName
        return this
    }
}
