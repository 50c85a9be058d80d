/*
 * Holds optional OTP setting flags and a numeric limit, each defaulting to null when not supplied.
 */
package com.lannotix.sso.otp

import androidx.annotation.Keep

@Keep
open class Configs(
    val isEnforcedPostLogin: Boolean? = null,
    val isGeneralOtpLimitEnabled: Boolean? = null,
    val generalOtpLimit: Int? = null,
    val isEnabledForPublic: Boolean? = null,
    val isEnabledForUser: Boolean? = null
)
