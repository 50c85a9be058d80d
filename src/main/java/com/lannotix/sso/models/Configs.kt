package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Storing configs.
 * @param isEnforcedPostLogin True if and only if the user was forced to update their
 * profile after login.
 * @param isGeneralOtpLimitEnabled True if and only if otp count limit is enabled
 * @param generalOtpLimit the OTP count limit
 */
@Serializable
open class Configs(
    /*
    Returns true if and only if the user was forced to update their profile after login.
    */
    val isEnforcedPostLogin: Boolean? = null,

    /*
    Returns true if and only if otp count limit is enabled
    */
    val isGeneralOtpLimitEnabled: Boolean? = null,

    /*
    Returns the OTP count limit.
    */
    val generalOtpLimit: Int? = null,

    var isEnabledForPublic: Boolean? = null,

    var isEnabledForUser: Boolean? = null
) {
}
