/*
 * Immutable radio UI state whose fields default to null or false, so AARadioUiState() means
 * nothing shown or expanded.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

@Keep
data class AARadioUiState(
    val radioPlayerState: AARadioPlayerState? = null,
    val shouldDisplayFloatingRadioButton: Boolean = false,
    val shouldExpandRadioPlayer: Boolean = false,
    val shouldDisplayNoInternetProgress: Boolean = false,
    val title: String? = null,
    val subtitle: String? = null,
)
