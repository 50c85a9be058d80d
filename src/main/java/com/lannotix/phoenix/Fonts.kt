/*
 * Turns theme font tokens into Compose text styles using one bundled font family and the current
 * theme's primary content colour, and maps a type scale onto the Material 3 Typography slots.
 * Several slots share a token; for example all three title slots use heading_2, and headline
 * medium and small both use heading_4.
 */
package com.lannotix.phoenix

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.TypeScale
import com.lannotix.phoenix.models.compose

/**
 * Every style uses this one font resource; a token's weight only selects the FontWeight requested
 * from it.
 */
val fontFamily = FontFamily(androidx.compose.ui.text.font.Font(R.font.phoenix_dmsans))


@Composable
fun Font.textStyle(): TextStyle {
    // Colour is read from ThemeRegistry when the style is built, so it follows the theme active at
    // composition.
    return  TextStyle(
                color = ThemeRegistry.instance.sys.colour.content_primary.compose(),
                fontSize = size.sp,
                fontWeight = FontWeight(weight),
                fontFamily = fontFamily,
                lineHeight = line_height.sp
            )
}

/**
 * JvmName avoids a JVM clash with the extension above, which compiles to the same static
 * signature.
 */
@Composable
@JvmName("textStyleOf")
fun textStyle(font: Font): TextStyle = font.textStyle()

@Composable
fun TypeScale.toTypography() =
    Typography(
        displayLarge = hero_banner.textStyle(),
        displayMedium = heading_1.textStyle(),
        displaySmall = heading_2.textStyle(),
        headlineLarge = heading_3.textStyle(),
        headlineMedium = heading_4.textStyle(),
        headlineSmall = heading_4.textStyle(),
        titleLarge = heading_2.textStyle(),
        titleMedium = heading_2.textStyle(),
        titleSmall = heading_2.textStyle(),
        bodyLarge = sub_body_text_medium.textStyle(),
        bodyMedium = body_text_medium.textStyle(),
        bodySmall = body_text_medium.textStyle(),
        labelLarge = sub_body_text_medium.textStyle(),
        labelMedium = sub_body_text_medium.textStyle(),
        labelSmall = caption_text.textStyle()
    )
