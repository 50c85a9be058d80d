/*
 * Serializable credential entry that maps the JSON keys id, type and transports.
 */
package com.lannotix.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys still decode.
 */
@Serializable
data class AllowCredential(@SerialName("id") val id: String? = null,
                           @SerialName("type") val type: String? = null,
                           @SerialName("transports") val transports: Array<String>? = null)
