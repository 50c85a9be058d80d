/*
 * Holds a serializable set of optional on/off flags and integer limits, decoded or encoded as one
 * object with kotlinx.serialization.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits a field decodes with that field null
 * instead of failing.
 */
@Serializable
data class UserDetailChangeConfigurationResponse(
    val isChangePhoneNumberEnabled: Boolean? = null,
    val isChangeUsernameEnabled: Boolean? = null,
    val maxFirstNameChangeLength: Int? = null,
    val maxLastNameChangeLength: Int? = null,
    val maxTotalNameChangeLength: Int? = null,
    val userNamesUpdateLimit: Int? = null,
    val isNameChangeLimitEnabled: Boolean? = null,
    val isChangeUsernameViaEmailOtp: Boolean? = null,
    val emailUpdateLimit: Int? = null,
    val mobilePhoneUpdateLimit: Int? = null
)
