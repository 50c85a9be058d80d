/*
 * Screen loading flag and optional error message, both unset by default.
 */
package com.lannotix.avalon.ui

data class UiState(
    val loading: Boolean = false,
    val errorMessage: String? = null
)
