/*
 * Holds a recipient's contact details as a serializable data class whose five nullable, mutable
 * fields all default to null, with JSON helpers and a builder entry point.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class RecipientInfo @JvmOverloads constructor(
    var phoneCountryCode: String? = null,
    var fullName: String? = null,
    var remarks: String? = null,
    var email: String? = null,
    var phoneNo: String? = null
) {

    /**
     * Calls the RecipientInfo.toJson extension, since the class declares no member of that name.
     */
    fun json(): String {
        return toJson()
    }

    fun jsonPretty(): String {
        return toJsonPretty()
    }

    companion object {
        @JvmStatic
        fun builder(): RecipientInfoBuilder {
            return RecipientInfoBuilder()
        }
    }
}
