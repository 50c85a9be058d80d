package com.lannotix.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * AuthenticatePasskeyResponseDto
 */
@Serializable
data class AuthenticatePasskeyResponseDto(

    /**
     *  string
     */
    @SerialName(value = "clientDataJSON")
    val clientDataJSON: kotlin.String? = null,

    /**
     *  string
     */
    @SerialName(value = "authenticatorData")
    val authenticatorData: kotlin.String? = null,

    /**
     *  string
     */
    @SerialName(value = "signature")
    val signature: kotlin.String? = null,

    /**
     *  string
     */
    @SerialName(value = "userHandle")
    val userHandle: kotlin.String? = null
) {

}
