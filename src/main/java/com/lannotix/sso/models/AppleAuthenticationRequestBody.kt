/*
 * Serializable request body carrying an Apple identifier and authorization code, plus optional
 * email and name fields.
 */
package com.lannotix.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * appleId and authCode must be present when decoding, while email and names default to null if
 * absent.
 */
@Serializable
data class AppleAuthenticationRequestBody(@SerialName("appleId") val appleId: String,
                                          @SerialName("authCode") val authCode: String,
                                          @SerialName("email") val email: String? = null,
                                          @SerialName("firstName") val firstName: String? = null,
                                          @SerialName("lastName") val lastName: String? = null)
