/*
 * Serializable message with a required type string and optional user and session JSON objects,
 * both null by default.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class SsoPubSubMessage(
    val type: String,
    val user: JsonObject? = null,
    val session: JsonObject? = null,
)
