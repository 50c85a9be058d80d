/*
 * Fluent builder for OTPGenerateForPhoneUpdateRequestBody. Each setter stores its value, null
 * allowed, and returns the same instance for chaining. build copies the current fields into a new
 * body, leaving unset ones null.
 */
package com.lannotix.sso.models

import androidx.annotation.Keep

@Keep
class OTPGenerateForPhoneUpdateRequestBodyBuilder {

    private var _dialingCode: String? = null
    private var _phoneNumber: String? = null
    private var _cultureCode: String? = null

    fun dialingCode(dialingCode: String?): OTPGenerateForPhoneUpdateRequestBodyBuilder {
        this._dialingCode = dialingCode
        return this
    }

    fun phoneNumber(phoneNumber: String?): OTPGenerateForPhoneUpdateRequestBodyBuilder {
        this._phoneNumber = phoneNumber
        return this
    }

    fun cultureCode(cultureCode: String?): OTPGenerateForPhoneUpdateRequestBodyBuilder {
        this._cultureCode = cultureCode
        return this
    }

    /**
     * Arguments are passed by position in constructor order and all are String?, so reordering the
     * constructor parameters would swap values without a compile error.
     */
    fun build(): OTPGenerateForPhoneUpdateRequestBody {
        return OTPGenerateForPhoneUpdateRequestBody(
            _dialingCode, _phoneNumber, _cultureCode
        )
    }

    companion object {
        @JvmStatic
        fun builder(): OTPGenerateForPhoneUpdateRequestBodyBuilder {
            return OTPGenerateForPhoneUpdateRequestBodyBuilder()
        }
    }
}
