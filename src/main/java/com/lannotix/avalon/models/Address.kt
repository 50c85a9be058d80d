/*
 * Serializable postal address with six mutable, nullable fields that all default to null; JSON
 * output is produced by the converter extensions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Address @JvmOverloads constructor(
    var country: String? = null,
    var address: String? = null,
    var city: String? = null,
    var countryCode: String? = null,
    var postcode: String? = null,
    var state: String? = null
) {

    companion object {
        @JvmStatic
        fun builder(): AddressBuilder = AddressBuilder()
    }

    /**
     * Both json and jsonPretty hand this instance to the compact or pretty extension encoder.
     */
    fun json(): String = toJson()

    fun jsonPretty(): String = toJsonPretty()
}
