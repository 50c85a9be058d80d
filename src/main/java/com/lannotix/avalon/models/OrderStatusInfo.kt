package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so a JSON object missing either key decodes with that field null
 * instead of failing.
 */
@Serializable
data class OrderStatusInfo(
    @SerialName("generic_status")
    val genericStatus: List<StatusInfo>? = null,
    @SerialName("lob_status")
    val lobStatus: List<LobStatus>? = null,
) {
    // region instance extensions
    fun json(): String = toJson()
    fun jsonPretty(): String = toJsonPretty()
    // endregion

    companion object {
        /**
         * Creates an instance of the builder.
         *
         * @return An instance of the builder.
         */
        @JvmStatic
        fun builder(): OrderStatusInfoBuilder = OrderStatusInfoBuilder()
    }
}
