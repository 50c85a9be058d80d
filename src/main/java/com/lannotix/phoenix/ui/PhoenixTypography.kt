/*
 * Holds the theme's twelve text styles, one per type-scale role. Each field name equals the style
 * string that Font.textStyle matches to select it.
 */
package com.lannotix.phoenix.ui

import androidx.compose.ui.text.TextStyle

data class PhoenixTypography(
    val hero_banner: TextStyle,
    val heading_1: TextStyle,
    val heading_2: TextStyle,
    val heading_3: TextStyle,
    val heading_4: TextStyle,
    val body_text: TextStyle,
    val body_text_medium: TextStyle,
    val sub_body_text: TextStyle,
    val sub_body_text_medium: TextStyle,
    val caption_text: TextStyle,
    val caption_text_medium: TextStyle,
    val caption_text_small: TextStyle,
)
