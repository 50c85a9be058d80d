/*
 * Wraps SsrData entries under the JSON key ssr_data.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsrKeyData (
    @SerialName(value = "ssr_data")
    val ssrData: List<SsrData>
) {
    /**
     * Empty, so JSON converter extensions can attach here.
     */
    companion object
}
