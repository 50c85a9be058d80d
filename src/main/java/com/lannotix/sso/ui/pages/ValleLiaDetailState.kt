/*
 * Holds a detail screen's submit progress, outcome and error details; every field's default forms
 * the starting state.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.SsoErrors

data class ValleLiaDetailState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val successState: String? = null
)
