/*
 * Same fields as UpdateInfoState plus a nullable verification-required flag; every field has a
 * default, so VerificationState() gives a blank starting state.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.SsoErrors

data class VerificationState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val isVerificationRequiredState: Boolean? = null,
)
