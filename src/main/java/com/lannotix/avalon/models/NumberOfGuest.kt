/*
 * Holds optional child and adult guest counts as a serializable value, with JSON helpers and a
 * static entry to a fluent builder.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class NumberOfGuest @JvmOverloads constructor(
    var child: Int? = null,
    var adult: Int? = null
) {
    fun json(): String = toJson()

    fun jsonPretty(): String = toJsonPretty()

    companion object {
        @JvmStatic
        fun builder(): NumberOfGuestBuilder {
            return NumberOfGuestBuilder()
        }
    }
}
