/*
 * Pairs a public key with an iv string, using the property names as JSON keys.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class RequestOtpResponseModel(val publicKey: String, val iv: String)
