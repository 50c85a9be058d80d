/*
 * Serializable error payload with an optional request URL and message; json() and jsonPretty()
 * delegate to the converter extension functions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class AvalonErrorBody @JvmOverloads constructor(
    val requestUrl: String? = null,
    val message: String? = null
) {
    fun json(): String = toJson()

    fun jsonPretty(): String = toJsonPretty()

    companion object {
        @JvmStatic
        fun builder(): AvalonErrorBodyBuilder = AvalonErrorBodyBuilder()
    }
}
