/*
 * Mutable serializable record whose fields all default to null, so JSON lacking any key still
 * decodes; builder() starts a DestinationBuilder.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Destination(
    var name: String? = null,
    var address: String? = null,
    var packageInfo: PackageInfo? = null,
    var recipientInfo: RecipientInfo? = null,
    var arrived: Boolean? = null
) {
    fun json(): String = this.toJson()
    fun jsonPretty(): String = this.toJsonPretty()

    /**
     * Same factory as DestinationBuilder.builder(), reachable from Java as a static.
     */
    companion object {
        @JvmStatic
        fun builder(): DestinationBuilder = DestinationBuilder()
    }
}
