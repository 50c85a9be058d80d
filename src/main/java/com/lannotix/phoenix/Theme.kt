/*
 * Applies the app theme to Compose content. PhoenixTheme picks a colour scheme, paints the status
 * bar after composition, and wraps content in MaterialTheme with shapes and typography from
 * ThemeRegistry plus an analytics context. Colours.toColorScheme maps the registry's colour tokens
 * onto Material3 ColorScheme slots and serves as the non-dynamic scheme.
 */
package com.lannotix.phoenix

import android.app.Activity
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.lannotix.phoenix.models.Colours
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.compose

/**
 * By default the status bar takes the header container colour, and its icons are dark when the
 * theme is light, because lightStatusBar is the inverse of isDarkMode.
 */
@Composable
fun PhoenixTheme(
    theme: Theme,
    dynamicColor: Boolean = false,
    headerColor: Color = ThemeRegistry.comp.header.container.colour.color(),
    lightStatusBar: Boolean = !theme.isDarkMode,
    content: @Composable () -> Unit,
) {
    // Dynamic colour needs both the flag and API 31 or higher, so dynamicColor set to true on API
    // 30 still gets the registry scheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (theme.isDarkMode) dynamicDarkColorScheme(context) else dynamicLightColorScheme(
                context
            )
        }

        else -> {
            ThemeRegistry.sys.colour.toColorScheme()
        }
    }

    (LocalView.current).apply {
        // Skipped in layout previews, where the context is not an Activity. At runtime the view's
        // context must be an Activity, or the cast throws.
        if (!isInEditMode) {
            // Applies the header colour and icon appearance to the status bar
            SideEffect {
                // SideEffect applies the window changes only after composition succeeds and again
                // on each recomposition, so new header colours and icon settings reach the bar.
                val window = (context as Activity).window
                window.statusBarColor = headerColor.toArgb()
                WindowCompat.getInsetsController(window, this).isAppearanceLightStatusBars = lightStatusBar
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = ThemeRegistry.sys.shape.toShapes(),
        typography = ThemeRegistry.sys.typescale.toTypography()
    ) {
        // Content composes inside ProvideAnalytics with an AnalyticsContext created during this
        // composition.
        ProvideAnalytics(AnalyticsContext(), content)
    }
}

/**
 * Container slots reuse their base tokens, so primaryContainer equals primary and
 * onPrimaryContainer equals on_primary. Tertiary maps to the success sentiment and error to the
 * high sentiment, each paired with its matching _container token.
 */
fun Colours.toColorScheme() =
    ColorScheme(
        primary = ThemeRegistry.sys.colour.primary.compose(),
        onPrimary = ThemeRegistry.sys.colour.on_primary.compose(),
        primaryContainer = ThemeRegistry.sys.colour.primary.compose(),
        onPrimaryContainer = ThemeRegistry.sys.colour.on_primary.compose(),
        inversePrimary = ThemeRegistry.sys.colour.primary_variant.compose(),
        secondary = ThemeRegistry.sys.colour.secondary.compose(),
        onSecondary = ThemeRegistry.sys.colour.on_secondary.compose(),
        secondaryContainer = ThemeRegistry.sys.colour.secondary.compose(),
        onSecondaryContainer = ThemeRegistry.sys.colour.on_secondary.compose(),
        tertiary = ThemeRegistry.sys.colour.sentiment_success.compose(),
        onTertiary = ThemeRegistry.sys.colour.sentiment_success_container.compose(),
        tertiaryContainer = ThemeRegistry.sys.colour.sentiment_success_container.compose(),
        onTertiaryContainer = ThemeRegistry.sys.colour.sentiment_success.compose(),
        background = ThemeRegistry.sys.colour.bg_primary.compose(),
        onBackground = ThemeRegistry.sys.colour.content_primary.compose(),
        surface = ThemeRegistry.sys.colour.container_none.compose(),
        onSurface = ThemeRegistry.sys.colour.content_primary.compose(),
        surfaceVariant = ThemeRegistry.sys.colour.container_low.compose(),
        onSurfaceVariant = ThemeRegistry.sys.colour.content_secondary.compose(),
        surfaceTint = ThemeRegistry.sys.colour.container_medium.compose(),
        inverseSurface = ThemeRegistry.sys.colour.content_primary.compose(),
        inverseOnSurface = ThemeRegistry.sys.colour.container_low.compose(),
        error = ThemeRegistry.sys.colour.sentiment_high.compose(),
        onError = ThemeRegistry.sys.colour.content_primary.compose(),
        errorContainer = ThemeRegistry.sys.colour.sentiment_high_container.compose(),
        onErrorContainer = ThemeRegistry.sys.colour.sentiment_high.compose(),
        outline = ThemeRegistry.sys.colour.outline_high.compose(),
        outlineVariant = ThemeRegistry.sys.colour.outline_low.compose(),
        scrim = ThemeRegistry.sys.colour.overlay.compose(),
    )
