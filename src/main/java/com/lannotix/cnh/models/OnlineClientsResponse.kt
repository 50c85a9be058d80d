/*
 * Serializable response that maps each string key to its OnlineResponse.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class OnlineClientsResponse(
    val clients: Map<String, OnlineResponse>
)
