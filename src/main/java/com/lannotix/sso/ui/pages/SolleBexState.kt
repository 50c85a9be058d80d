package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.SolleBexResponse
import com.lannotix.sso.models.User

/** UI state for the travel document page. */
data class SolleBexState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val solleBexResponse: SolleBexResponse? = null,
    val userInfo: User? = null
)
