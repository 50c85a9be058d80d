/*
 * Holds an optional provider and booking path as a serializable value. The json and jsonPretty
 * methods pass it to the converter extensions, and builder returns a fresh MetadataBuilder.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Metadata @JvmOverloads constructor(
    var provider: Provider? = null,
    var bookingPath: String? = null,
) {

    // json method
    fun json(): String {
        return toJson()
    }

    // json pretty method
    fun jsonPretty(): String {
        return toJsonPretty()
    }

    companion object {
        @JvmStatic
        fun builder(): MetadataBuilder {
            return MetadataBuilder()
        }
    }
}
