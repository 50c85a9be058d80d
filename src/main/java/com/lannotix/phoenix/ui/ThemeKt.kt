/*
 * Builds the app's Compose theme from the theme held in ThemeRegistry, turning its colour, font
 * and shape tokens into a Material ColorScheme and a PhoenixTypography. The three mutable hooks at
 * the top let platform code replace the SDK check, the dynamic colour loader and the status bar
 * handling; their defaults make PhoenixTheme use only the registry colours and leave the status
 * bar alone. PhoenixTheme picks the colour scheme first, then builds the typography inside the
 * status bar hook's content. It then provides that typography through LocalPhoenixTypography
 * around MaterialTheme.
 */
package com.lannotix.phoenix.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import fonts.captionTextFont
import typography.captionTextMediumFont
import colours.containerLowColor

import colours.getContentPrimaryColor
import colours.getContentSecondaryColor
import colours.getOnPrimaryColor

import com.lannotix.common.models.AALocale
import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.Colours
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.ThemeRegistry

import fonts.subHeadingTextFont

/**
 * Hook that starts out returning false, so the dynamic colour path in PhoenixTheme is never taken
 * until this is reassigned. It is asked whether the device runs the given SDK level or later.
 */
var androidSdkBuildCheck: (Int) -> Boolean = { false }

/**
 * The default ignores its Theme argument and builds the same scheme as PhoenixTheme's fallback
 * branch, so turning on dynamicColor changes nothing until this is reassigned.
 */
var androidLoadDynamicColorScheme: @Composable (Theme) -> ColorScheme = { _ ->
    ThemeRegistry.instance.sys.colour.toColorScheme()
}

/**
 * Only shows the content by default, so the status bar is left alone unless this is replaced.
 */
var androidHandleStatusBar: @Composable (Theme, Color, Boolean, @Composable () -> Unit) -> Unit =
    { _, _, _, content -> content() }

// The hex string may start with '#'; the alpha is given as a percentage.
fun Colour.color(): Color = Color(
    red = (this.hex.removePrefix("#").toLong(16) shr 16 and 0xFF) / 255f,
    green = (this.hex.removePrefix("#").toLong(16) shr 8 and 0xFF) / 255f,
    blue = (this.hex.removePrefix("#").toLong(16) and 0xFF) / 255f,
    alpha = this.alphaPercentage / 100f
)

/** The colour in the form that the views call it: color(colour). */
@JvmName("colorOf")
fun color(colour: Colour): Color = colour.color()

/** The theme's main icon of that name, as the previews and list rows ask for it. */
fun iconByName(name: String): Icon = ThemeRegistry.icon.main[name]

// The colours are read from the registered theme, not from the receiver.
fun Colours.toColorScheme(): ColorScheme = ColorScheme(
    primary = ThemeRegistry.instance.sys.colour.primary.color(),
    onPrimary = getOnPrimaryColor(ThemeRegistry.instance),
    primaryContainer = ThemeRegistry.instance.sys.colour.primary.color(),
    onPrimaryContainer = getOnPrimaryColor(ThemeRegistry.instance),
    inversePrimary = ThemeRegistry.instance.sys.colour.primary_variant.color(),
    secondary = ThemeRegistry.instance.sys.colour.secondary.color(),
    onSecondary = ThemeRegistry.instance.sys.colour.on_secondary.color(),
    secondaryContainer = ThemeRegistry.instance.sys.colour.secondary.color(),
    onSecondaryContainer = ThemeRegistry.instance.sys.colour.on_secondary.color(),
    tertiary = ThemeRegistry.instance.sys.colour.sentiment_success.color(),
    onTertiary = ThemeRegistry.instance.sys.colour.sentiment_success_container.color(),
    tertiaryContainer = ThemeRegistry.instance.sys.colour.sentiment_success_container.color(),
    onTertiaryContainer = ThemeRegistry.instance.sys.colour.sentiment_success.color(),
    error = ThemeRegistry.instance.sys.colour.sentiment_high.color(),
    errorContainer = ThemeRegistry.instance.sys.colour.sentiment_high_container.color(),
    onError = getContentPrimaryColor(ThemeRegistry.instance),
    onErrorContainer = ThemeRegistry.instance.sys.colour.sentiment_high.color(),
    background = ThemeRegistry.instance.sys.colour.bg_primary.color(),
    onBackground = getContentPrimaryColor(ThemeRegistry.instance),
    surface = ThemeRegistry.instance.sys.colour.container_none.color(),
    onSurface = getContentPrimaryColor(ThemeRegistry.instance),
    surfaceVariant = containerLowColor(ThemeRegistry.instance),
    onSurfaceVariant = getContentSecondaryColor(ThemeRegistry.instance),
    surfaceTint = ThemeRegistry.instance.sys.colour.container_medium.color(),
    inverseSurface = getContentPrimaryColor(ThemeRegistry.instance),
    inverseOnSurface = containerLowColor(ThemeRegistry.instance),
    outline = ThemeRegistry.instance.sys.colour.outline_high.color(),
    outlineVariant = ThemeRegistry.instance.sys.colour.outline_low.color(),
    scrim = ThemeRegistry.instance.sys.colour.overlay.color()
)

/**
 * Every style gets the theme's primary content colour, and size and line height are read as sp, so
 * a size of 16 with a line height of 24 becomes 16.sp and 24.sp.
 */
@Composable
private fun Font.toTextStyle(fontFamily: FontFamily): TextStyle {
    return TextStyle(
        fontFamily = this.fontFamily(fontFamily),
        fontSize = this.size.sp,
        fontWeight = this.fontWeight(),
        lineHeight = this.line_height.sp,
        color = getContentPrimaryColor(ThemeRegistry.instance)
    )
}

/**
 * Read outside PhoenixTheme, this gives twelve unstyled TextStyle.Default slots; only
 * PhoenixTheme's provider replaces them with theme styles.
 */
val LocalPhoenixTypography =
    staticCompositionLocalOf {
        // The twelve arguments are positional, in the same slot order that PhoenixTheme fills.
        PhoenixTypography(
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default
        )
    }

/**
 * PhoenixTheme does not provide this local, so readers get EN_GB unless a caller provides another
 * locale.
 */
val LocalAALocale = staticCompositionLocalOf { AALocale.EN_GB }

/**
 * Apart from the status bar defaults and the dynamic colour hook, the theme parameter is not read:
 * colours, shapes and typography all come from ThemeRegistry.instance.
 */
@Composable
fun PhoenixTheme(
    theme: Theme,
    dynamicColor: Boolean = false,
    statusBarColor: Color = ThemeRegistry.comp.header.container.colour.color(),
    darkIcons: Boolean = !theme.isDarkMode,
    content: @Composable (() -> Unit)
) {
    // androidSdkBuildCheck is only called when dynamicColor is true; dynamic colours need SDK 31.
    val colorScheme = when {
        (dynamicColor && androidSdkBuildCheck(31)) -> androidLoadDynamicColorScheme(theme)
        else -> ThemeRegistry.instance.sys.colour.toColorScheme()
    }

    // The typography and MaterialTheme are built inside the hook's content lambda, so a
    // replacement hook must call that lambda or nothing below it is composed.
    androidHandleStatusBar(theme, statusBarColor, darkIcons) {
    // One font family is loaded once per composition and shared by all twelve styles.
    val fontFamily = loadDmSansFont()
    // Arguments are positional and must keep PhoenixTypography's parameter order. The subheading
    // and both caption styles come from helper functions rather than straight from the typescale
    // fields.
    val typography = PhoenixTypography(
        ThemeRegistry.instance.sys.typescale.hero_banner.toTextStyle(fontFamily),
        ThemeRegistry.instance.sys.typescale.heading_1.toTextStyle(fontFamily),
        ThemeRegistry.instance.sys.typescale.heading_2.toTextStyle(fontFamily),
        ThemeRegistry.instance.sys.typescale.heading_3.toTextStyle(fontFamily),
        ThemeRegistry.instance.sys.typescale.heading_4.toTextStyle(fontFamily),
        subHeadingTextFont(ThemeRegistry.instance).toTextStyle(
            fontFamily
        ),
        ThemeRegistry.instance.sys.typescale.body_text_medium.toTextStyle(fontFamily),
        ThemeRegistry.instance.sys.typescale.sub_body_text.toTextStyle(
            fontFamily
        ),
        ThemeRegistry.instance.sys.typescale.sub_body_text_medium.toTextStyle(
            fontFamily
        ),
        captionTextFont(ThemeRegistry.instance).toTextStyle(
            fontFamily
        ),
        ThemeRegistry.instance.captionTextMediumFont().toTextStyle(
            fontFamily
        ),
        ThemeRegistry.instance.sys.typescale.caption_text_small.toTextStyle(
            fontFamily
        )
    )

    // Descendants that read LocalPhoenixTypography.current get these styles instead of the twelve
    // defaults.
    CompositionLocalProvider(
        LocalPhoenixTypography provides typography
    ) {
        // Material components use typescale.toTypography(), not the PhoenixTypography provided
        // above, so the two can differ.
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = ThemeRegistry.instance.sys.shape.toShapes(),
            typography = ThemeRegistry.instance.sys.typescale.toTypography(),
            content = content
        )
    }
    }
}
