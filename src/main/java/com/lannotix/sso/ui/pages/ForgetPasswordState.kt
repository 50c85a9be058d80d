/*
 * Holds one immutable snapshot of form state: an optional outcome, error details, submission and
 * network-error flags, and an optional seconds counter.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.SsoErrors

/**
 * With every default, nothing is being submitted, and no outcome, error or countdown is set.
 */
data class ForgetPasswordState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val secondsLeft: Int? = null
)
