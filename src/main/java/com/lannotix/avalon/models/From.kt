/*
 * Mutable serializable record with four nullable fields that default to null, so JSON missing a
 * field leaves it null; json() and jsonPretty() forward to the extension converters.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class From @JvmOverloads constructor(
    var name: String? = null,
    var address: String? = null,
    var arrived: Boolean? = null,
    var estimatedPickupTime: EstimatedTime? = null,
) {
    companion object {
        @JvmStatic
        fun builder(): FromBuilder = FromBuilder()
    }

    fun json(): String {
        return toJson()
    }

    fun jsonPretty(): String {
        return toJsonPretty()
    }
}
