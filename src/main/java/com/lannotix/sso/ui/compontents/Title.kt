/*
 * Holds a title's text, alternate text, size and optional colour for display.
 */
package com.lannotix.sso.ui.compontents

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

data class Title(
    val title: String? = null,
    val titleUiText: String? = null,
    val titleSize: TextUnit = TextUnit.Unspecified,
    val titleColor: Color? = null
)
