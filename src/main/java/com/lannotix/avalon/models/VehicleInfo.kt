/*
 * Holds a vehicle's descriptive fields as nullable strings, serializable with
 * kotlinx.serialization; json and jsonPretty delegate to the toJson extensions, and builder
 * returns a fresh, empty VehicleInfoBuilder.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class VehicleInfo @JvmOverloads constructor(
    var bodyType: String? = null,
    var color: String? = null,
    var country: String? = null,
    var manufactureYear: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var registrationNo: String? = null,
) {
    fun json(): String {
        return toJson()
    }

    fun jsonPretty(): String {
        return toJsonPretty()
    }

    companion object {
        @JvmStatic
        fun builder(): VehicleInfoBuilder {
            return VehicleInfoBuilder()
        }
    }
}
