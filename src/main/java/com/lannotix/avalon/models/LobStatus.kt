/*
 * Serializable model whose json methods delegate to extension converters and whose companion hands
 * out a LobStatusBuilder.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
public data class LobStatus(
    public val lob: String? = null,
    public val status: List<StatusInfo>? = null,
) {
    public fun json(): String = toJson()

    public fun jsonPretty(): String = toJsonPretty()

    public companion object {
        @JvmStatic
        public fun builder(): LobStatusBuilder = LobStatusBuilder()
    }
}
