package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

/**
 * Both topics default to null, so a JSON object without them decodes with neither set.
 */
@Serializable
data class RequestMessage(
    /**
     * The topic to be subscribed to.
     */
    val subscribeTopic: kotlin.String? = null,
    /**
     * The topic to be unsubscribed from.
     */
    val unSubscribeTopic: kotlin.String? = null
) {
    override fun toString(): kotlin.String {
        return "RequestMessage(subscribeTopic=$subscribeTopic, unSubscribeTopic=$unSubscribeTopic)"
    }
}
