package com.lannotix.sso.ui.pages

/** Holds the result of the email activation call. */
data class EmailActivationState(
    val success: Boolean? = null,
    val message: String? = null,
    /** `true` when the activation failed because of a network error rather than a server response. */
    val isNetworkError: Boolean = false,
)
