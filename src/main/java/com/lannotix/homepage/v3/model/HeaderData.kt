/*
 * Pairs an optional title text with an optional avatar model, and both default to null.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.AvatarView

@Keep
data class HeaderData(
    val title: UiText? = null,
    val avatarModel: AvatarView.Model? = null
)
