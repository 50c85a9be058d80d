/*
 * Maps the hyphenated keys phone-verification and sms-service-provider onto two optional Configs
 * fields, null when absent, and is itself a Configs.
 */
package com.lannotix.sso.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OTPConfigurationResponse(
        @SerialName("phone-verification") val phoneVerification: Configs? = null,
        @SerialName("sms-service-provider") val smsServiceProvider: Configs? = null
) : Configs()
