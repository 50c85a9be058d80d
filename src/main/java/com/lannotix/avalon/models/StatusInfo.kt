/*
 * Describes one order status: its code, display names per locale, colours and a label style, all
 * optional so that a partial JSON object still decodes. Lookups by status id are not done here;
 * the companion passes them to a shared, replaceable Bridge. Until another Bridge is assigned, get
 * and getLobStatus return null. The json and jsonPretty methods call the converter extensions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusInfo constructor(
    @SerialName("order_status") val orderStatus: String? = null,
    val locale: Map<String, String>? = null,
    @SerialName("bg_color") val bgColor: String? = null,
    @SerialName("text_color") val textColor: String? = null,
    val label: StatusInfoLabel? = null
) {

    interface Bridge {
        fun getLobStatus(order: Order, statusId: String?): StatusInfo?
        fun getStatus(statusId: String?): StatusInfo?
    }

    companion object {

        const val DEFAULT_LOCAL = "en-gb"
        const val TYPE_GENERIC = "generic"

        /**
         * The default answers null for every id. Assigning a new Bridge changes lookups for all
         * callers, because the companion holds one shared instance.
         */
        var bridge: Bridge = object : Bridge {
            override fun getLobStatus(order: Order, statusId: String?): StatusInfo? {
                return null
            }

            override fun getStatus(statusId: String?): StatusInfo? {
                return null
            }
        }

        @JvmStatic
        fun builder(): StatusInfoBuilder {
            return StatusInfoBuilder()
        }

        fun get(statusId: String?): StatusInfo? {
            return bridge.getStatus(statusId)
        }

        fun getLobStatus(order: Order, id: String?): StatusInfo? {
            return bridge.getLobStatus(order, id)
        }
    }

    /**
     * Gives an empty string when the map is null or has no entry for the key. For example,
     * getName("fr") with only an "en-gb" entry returns "". DEFAULT_LOCAL is not tried as a
     * fallback.
     */
    fun getName(local: String): String {
        return locale?.get(local) ?: ""
    }

    fun json(): String {
        return this.toJson()
    }

    fun jsonPretty(): String {
        return this.toJsonPretty()
    }
}
