/*
 * Holds optional display settings for a title; every field defaults to null or
 * TextUnit.Unspecified, so any can be omitted.
 */
package com.lannotix.account.ui

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import com.lannotix.core.utils.UiText

@Keep
data class Title(
    val title: String? = null,
    val titleUiText: UiText? = null,
    val titleSize: TextUnit = TextUnit.Unspecified,
    val titleColor: Color? = null
)
