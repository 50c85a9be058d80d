/*
 * Immutable signup form state; the defaults give nothing submitting, no result, no error, and no
 * response code.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.SsoErrors

data class SignupFormState(
    val success: Boolean? = null,
    val signupErrorType: SsoErrors? = null,
    val errorMessage: String? = null,
    val submitting: Boolean = false,
    val responseCode: String? = null,
    val isNetworkError: Boolean = false
)
