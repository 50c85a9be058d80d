/*
 * Snapshot of an info-update submission: success is null by default, with separate submitting and
 * network-error flags.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.SsoErrors

data class UpdateInfoState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
)
