/*
 * Serializable wrapper around an optional AvalonErrorBody stored under the error key, with JSON
 * helpers, a builder and a parser.
 */
package com.lannotix.avalon.models

import io.quateza.kmp.core.Http
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
data class AvalonErrorResponse(
    val error: AvalonErrorBody? = null
) {
    fun json(): String = toJson()

    fun jsonPretty(): String = toJsonPretty()

    companion object {
        @JvmStatic
        fun builder(): AvalonErrorResponseBuilder = AvalonErrorResponseBuilder()

        // Decodes with Http.ktorConfigJson rather than the actionJsonSerializer that fromJson
        // uses, and takes a body that cannot be null.
        fun getAvalonErrorBody(body: String): AvalonErrorResponse =
            Http.ktorConfigJson.decodeFromString<AvalonErrorResponse>(body)
    }
}
