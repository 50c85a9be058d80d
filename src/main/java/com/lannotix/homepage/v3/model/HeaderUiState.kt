/*
 * Carries a greeting text, an avatar model and two update flags; the flags default to false and
 * the rest to null.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.phoenix.components.AvatarView

@Keep
data class HeaderUiState(
    val hiText: String? = null,
    val hasProfileUpdate: Boolean = false,
    val hasNotificationUpdate: Boolean = false,
    val avatarViewModel: AvatarView.Model? = null
)
