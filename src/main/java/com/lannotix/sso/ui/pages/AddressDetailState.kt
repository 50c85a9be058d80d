/*
 * Immutable snapshot of an address detail page result: success flag, error details, submit and
 * network flags, and success kind.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.SsoErrors

data class AddressDetailState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val successState: String? = null,
)
