/*
 * Holds a driver's name and vehicle details as a serializable value; json and jsonPretty delegate
 * to the converter extensions, and builder returns a fresh DriverBuilder.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Driver @JvmOverloads constructor(

    var fullName: String? = null,

    var vehicleInfo: String? = null


) {
    fun json(): String = this.toJson()

    fun jsonPretty(): String = this.toJsonPretty()

    companion object {
        @JvmStatic
        fun builder(): DriverBuilder {
            return DriverBuilder()
        }
    }
}
