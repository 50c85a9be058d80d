/*
 * Serializable message whose only field is an optional reference ID.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class PubSubMessage(
    val referenceId: String? = null
)
