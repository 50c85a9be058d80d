/*
 * Pairs a public key with a phone number, using the property names as JSON keys.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class RequestOtpModel(val publicKey: String, val phoneNumber: String)
