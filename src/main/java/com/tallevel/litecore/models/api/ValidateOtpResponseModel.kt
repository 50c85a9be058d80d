/*
 * Decodes a reply with a single otpToken string, which decoding requires.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ValidateOtpResponseModel(
    val otpToken: String
)
