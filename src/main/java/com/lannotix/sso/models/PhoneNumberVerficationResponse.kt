/*
 * Serializable reply saying whether phone verification is required; an absent field decodes as
 * null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberVerficationResponse(
    val isPhoneVerificationRequired: Boolean? = null
)
