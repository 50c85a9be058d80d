/*
 * Collects the optional fields in a mutable builder that starts from the required email, then
 * build() copies the current values into an immutable ForgotPasswordRequestBody. Each setter
 * returns the same builder so calls can be chained, and build() can be called again after further
 * changes.
 */
package com.lannotix.sso.models

/** Builds a [ForgotPasswordRequestBody] step by step instead of setting all of its parameters at once. */
class ForgotPasswordRequestBodyBuilder(private val _email: String) {

    private var _dialingCode: String? = null
    private var _emailLanguageCode: String? = null
    private var _mobilePhone: String? = null
    private var _otp: String? = null

    /**
     * Arguments are passed by position, so their order must match the constructor: language, then
     * phone, then dialing code.
     */
    fun build() = ForgotPasswordRequestBody(
            _email,
            _emailLanguageCode,
            _mobilePhone,
            _dialingCode,
            _otp)


    /**
     * Passing null clears a value set earlier.
     */
    fun dialingCode(dialingCode: String?): ForgotPasswordRequestBodyBuilder {
        _dialingCode = dialingCode
        return this
    }

    fun emailLanguageCode(emailLanguageCode: String?): ForgotPasswordRequestBodyBuilder {
        _emailLanguageCode = emailLanguageCode
        return this
    }

    fun mobilePhone(mobilePhone: String?): ForgotPasswordRequestBodyBuilder {
        _mobilePhone = mobilePhone
        return this
    }

    fun otp(otp: String?): ForgotPasswordRequestBodyBuilder {
        _otp = otp
        return this
    }

    companion object {

        /**
         * Static on the JVM, so Java callers can write
         * ForgotPasswordRequestBodyBuilder.builder(email).
         */
        @JvmStatic
        fun builder(
                email: String,
        ) = ForgotPasswordRequestBodyBuilder(email)


    }
}
