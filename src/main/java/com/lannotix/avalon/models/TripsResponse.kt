/*
 * A serializable result with an optional status code, message and one Trip, each null unless set.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class TripsResponse @JvmOverloads constructor(
    val statusCode: Int? = null,
    val message: String? = null,
    val data: Trip? = null,
) {
    /**
     * Delegates to the extension toJson, because the class has no member of that name.
     */
    fun json(): String = toJson()
    fun jsonPretty(): String = toJsonPretty()

    companion object {
        @JvmStatic
        fun builder(): TripsResponseBuilder = TripsResponseBuilder()

        @JvmStatic
        fun parseJson(json: String): TripsResponse = fromJson(json)
    }
}
