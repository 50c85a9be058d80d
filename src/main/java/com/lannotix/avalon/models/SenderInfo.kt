package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so fromJson(null) decoding `{}` yields an instance with all fields
 * null.
 */
@Serializable
data class SenderInfo(
		var phoneCountryCode: String? = null,
		var fullName: String? = null,
		var email: String? = null,
		var phoneNo: String? = null
) {
    companion object {
        @JvmStatic
        fun builder() = SenderInfoBuilder()
    }

    /** Instance JSON serialization — delegates to root-level [toJson]. */
    fun json(): String = this.toJson()

    /** Instance pretty JSON serialization — delegates to root-level [toJsonPretty]. */
    fun jsonPretty(): String = this.toJsonPretty()
}
