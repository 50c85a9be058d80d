/*
 * Holds a mutable, serializable avatar with nullable name, status and url fields; its JSON helpers
 * delegate to the converter extensions, and builder() starts a chain.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Avatar @JvmOverloads constructor(
    var name: String? = null,
    var status: String? = null,
    var url: String? = null
) {
    fun json(): String = toJson()
    fun jsonPretty(): String = toJsonPretty()

    companion object {
        @JvmStatic
        fun builder(): AvatarBuilder {
            return AvatarBuilder ()
        }
    }
}
