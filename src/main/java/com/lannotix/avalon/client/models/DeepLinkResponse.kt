/*
 * Serializable mutable holder for one nullable url string, which defaults to null when absent.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.Serializable

@Serializable
data class DeepLinkResponse(
    var url: String? = null
)
