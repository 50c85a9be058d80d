package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.UserUpdateRequestBody

/** Holds the UI state for the Personal Info page. */
data class PersonalInfoState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val userUpdateRequestBody: UserUpdateRequestBody? = null,
)
