package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

/**
 * @param name The name of the event.
 * @param params The parameters of the event.
 */
@JsExport
@Serializable
data class Event(
    val name: String? = null,
    val params: Map<String, String>? = null
)
