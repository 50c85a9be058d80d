/*
 * Builds an OTPGenerateByEmailRequestBody from three required values; the builder factory takes
 * the same arguments as the constructor, and each build call copies them unchanged into a new
 * body.
 */
package com.lannotix.sso.models

/**
 * Builder for creating OTPGenerateByEmailRequestBody instances.
 */
class OTPGenerateByEmailRequestBodyBuilder(
    private val _email: String,
    private val _cultureCode: String,
    private val _purpose: String
) {

    fun build(): OTPGenerateByEmailRequestBody =
        OTPGenerateByEmailRequestBody(email = _email, cultureCode = _cultureCode, purpose = _purpose)

    companion object {
        // JvmStatic lets Java call OTPGenerateByEmailRequestBodyBuilder.builder(...) without going
        // through Companion.
        @JvmStatic
        fun builder(email: String, cultureCode: String, purpose: String): OTPGenerateByEmailRequestBodyBuilder =
            OTPGenerateByEmailRequestBodyBuilder(email, cultureCode, purpose)
    }
}
