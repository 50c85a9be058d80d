/*
 * Turns theme font records into Compose text styling. A record's style string selects one of the
 * twelve entries in the PhoenixTypography held by LocalPhoenixTypography, and unknown names fall
 * back to body_text. Its weight number becomes a FontWeight, and its family resolves to the DM
 * Sans family passed in. loadDmSansFont builds that family from two bundled resources.
 * toTypography fills the Material 3 Typography slots from ThemeRegistry.instance, reusing some
 * roles for several slots. The style lookups read a composition local, so they must run during
 * composition.
 */
package com.lannotix.phoenix.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import textstyles.captionTextStyle
import textstyles.heading3TextStyle

import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.TypeScale
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_dmsans_medium
import com.lannotix.phoenix.ui.resources.phoenix_dmsans_regular

@Composable
internal fun Font.fontFamily(dmSans: FontFamily): FontFamily {
    // Both branches return dmSans, so the font name does not change the result.
    return when (this.font) {
        "Book BEC" -> dmSans
        else -> dmSans // every family currently falls back to DM Sans
    }
}

/**
 * The weight is passed through unchecked, and Compose's FontWeight rejects values outside 1 to
 * 1000.
 */
internal fun Font.fontWeight(): FontWeight = FontWeight(this.weight)

@Composable
internal fun loadDmSansFont(): FontFamily {
    // Only W400 and W600 are bundled, so other requested weights, such as W700, are matched by
    // Compose to one of these two files.
    return FontFamily(
        org.jetbrains.compose.resources.Font(Res.font.phoenix_dmsans_regular, FontWeight.W400),
        org.jetbrains.compose.resources.Font(Res.font.phoenix_dmsans_medium, FontWeight.W600),
    )
}

/** The style of a font in the form the views call it: textStyle(font). */
@Composable
@JvmName("textStyleOf")
internal fun textStyle(font: Font): TextStyle = font.textStyle()

@Composable
internal fun Font.textStyle(): TextStyle {
    // Matching is exact and case-sensitive. For example, "heading_2" yields heading_2, while
    // "Heading_2" or an empty style yields body_text.
    return when (this.style) {
        "hero_banner" -> LocalPhoenixTypography.current.hero_banner
        "heading_1" -> LocalPhoenixTypography.current.heading_1
        "heading_2" -> LocalPhoenixTypography.current.heading_2
        "heading_3" -> LocalPhoenixTypography.current.heading_3
        "heading_4" -> LocalPhoenixTypography.current.heading_4
        "body_text" -> LocalPhoenixTypography.current.body_text
        "body_text_medium" -> LocalPhoenixTypography.current.body_text_medium
        "sub_body_text" -> LocalPhoenixTypography.current.sub_body_text
        "sub_body_text_medium" -> LocalPhoenixTypography.current.sub_body_text_medium
        "caption_text" -> LocalPhoenixTypography.current.caption_text
        "caption_text_medium" -> LocalPhoenixTypography.current.caption_text_medium
        "caption_text_small" -> LocalPhoenixTypography.current.caption_text_small
        else -> LocalPhoenixTypography.current.body_text
    }
}

/**
 * heading_2 fills displaySmall and all three title slots, heading_4 fills both headlineMedium and
 * headlineSmall, and body_text_medium fills bodyMedium and bodySmall.
 */
@Composable
internal fun TypeScale.toTypography() = Typography(
    displayLarge = ThemeRegistry.instance.sys.typescale.hero_banner.textStyle(),
    displayMedium = ThemeRegistry.instance.sys.typescale.heading_1.textStyle(),
    displaySmall = ThemeRegistry.instance.sys.typescale.heading_2.textStyle(),
    headlineLarge = ThemeRegistry.instance.heading3TextStyle(),
    headlineMedium = ThemeRegistry.instance.sys.typescale.heading_4.textStyle(),
    headlineSmall = ThemeRegistry.instance.sys.typescale.heading_4.textStyle(),
    titleLarge = ThemeRegistry.instance.sys.typescale.heading_2.textStyle(),
    titleMedium = ThemeRegistry.instance.sys.typescale.heading_2.textStyle(),
    titleSmall = ThemeRegistry.instance.sys.typescale.heading_2.textStyle(),
    bodyLarge = ThemeRegistry.instance.sys.typescale.body_text.textStyle(),
    bodyMedium = ThemeRegistry.instance.sys.typescale.body_text_medium.textStyle(),
    bodySmall = ThemeRegistry.instance.sys.typescale.body_text_medium.textStyle(),
    labelLarge = ThemeRegistry.instance.sys.typescale.sub_body_text_medium.textStyle(),
    labelMedium = ThemeRegistry.instance.sys.typescale.sub_body_text_medium.textStyle(),
    labelSmall = ThemeRegistry.instance.captionTextStyle(),
)
