/*
 * Serializable mutable holder for one nullable link string, which defaults to null when absent.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.Serializable

@Serializable
data class ActionLinkResponse(
    var link: String? = null
)
