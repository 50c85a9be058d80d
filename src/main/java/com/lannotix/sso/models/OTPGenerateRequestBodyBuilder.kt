/*
 * Takes the three required contact fields at construction and the optional cultureCode and purpose
 * through chained setters; build then copies the current values into a new OTPGenerateRequestBody.
 */
package com.lannotix.sso.models

public class OTPGenerateRequestBodyBuilder(
    private val _email: String,
    private val _dialingCode: String,
    private val _phoneNumber: String
) {
    private var _cultureCode: String? = null

    private var _purpose: String? = null

    /**
     * Each call makes a fresh body from the current values, so the builder can be reused after
     * more setter calls.
     */
    public fun build(): OTPGenerateRequestBody = OTPGenerateRequestBody(
        email = _email,
        dialingCode = _dialingCode,
        phoneNumber = _phoneNumber,
        cultureCode = _cultureCode,
        purpose = _purpose
    )

    /**
     * apply returns this builder so setters chain, and passing null clears an earlier value.
     */
    public fun cultureCode(cultureCode: String?): OTPGenerateRequestBodyBuilder = apply {
        this._cultureCode = cultureCode
    }

    public fun purpose(purpose: String?): OTPGenerateRequestBodyBuilder = apply {
        this._purpose = purpose
    }

    public companion object {
        @JvmStatic
        public fun builder(
            email: String,
            dialingCode: String,
            phoneNumber: String
        ): OTPGenerateRequestBodyBuilder =
                OTPGenerateRequestBodyBuilder(email, dialingCode, phoneNumber)
    }
}
