package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * When decoding, only cultureCode, purpose and channel may be absent; they default to null.
 */
@Serializable
public data class OTPGenerateRequestBody(
    public val email: String,
    public val dialingCode: String,
    public val phoneNumber: String,
    public val cultureCode: String? = null,
    public val purpose: String? = null,
    public val channel: String? = null
)
