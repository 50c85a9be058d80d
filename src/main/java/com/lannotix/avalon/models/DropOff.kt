/*
 * Holds one drop-off as a serializable record whose fields are all nullable and default to null.
 */
package com.lannotix.avalon.models

@kotlinx.serialization.Serializable
data class DropOff(
    var name: String? = null,
    var address: String? = null,
    var completed: Boolean? = null,
    var arrived: Boolean? = null,
    var estimatedDropOffTime: EstimatedTime? = null
) {
    companion object {
        @JvmStatic
        fun builder() = DropOffBuilder()
    }

    /**
     * Delegates to the DropOff.toJson extension, which encodes with actionJsonSerializer.
     */
    fun json() = toJson()

    fun jsonPretty() = toJsonPretty()
}
