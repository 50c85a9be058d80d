/*
 * Wraps composable content in the Phoenix theme, picking light or dark from an explicit flag or
 * the theme registry, and paints the background with the registry's primary background colour.
 */
package com.lannotix.phoenix.preview

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

/**
 * Sets up Phoenix design system theme around [content]. [darkTheme] defaults to the registry's current dark theme state.
 * */
@Composable
fun PhoenixThemeView(darkTheme: Boolean? = null, content: @Composable () -> Unit) {
    // An explicit darkTheme wins; when null, the registry decides using the system dark setting.
    val isDarkTheme = darkTheme ?: ThemeRegistry.instance.isInDarkTheme(isSystemInDarkTheme())
    // The chosen light or dark theme is only the initial value; emissions from themeFlow replace
    // it.
    val theme by ThemeRegistry.instance.themeFlow.collectAsStateWithLifecycle(if (isDarkTheme) Theme.darkTheme else Theme.lightTheme)
    PhoenixTheme(theme) {
        Surface(color = ThemeRegistry.instance.sys.colour.bg_primary.color()) {
            content()
        }
    }
}
