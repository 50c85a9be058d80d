/*
 * Wraps preview content in PhoenixTheme and a Surface filled with the bg_primary colour. Dark mode
 * comes from the isDarkTheme argument or, when that is null, from pd.isInDarkTheme applied to the
 * system setting. PhoenixThemeViewNoClient first pushes that choice into pd through setDarkTheme
 * or setLightTheme, then delegates to PhoenixThemeView.
 */
package com.lannotix.phoenix.ui.preview

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.ui.PhoenixTheme
import com.lannotix.phoenix.ui.color

@Composable
fun PhoenixThemeView(
    isDarkTheme: Boolean? = null,
    composable: @Composable () -> Unit,
){
    val isDarkMode = isDarkTheme ?: pd.isInDarkTheme(isSystemInDarkTheme())
    // Until themeFlow emits, the initial value is the dark or light default theme, so the first
    // frame already matches isDarkMode.
    val theme by pd.themeFlow.collectAsState(
        if (isDarkMode) Theme.darkTheme else Theme.lightTheme
    )
    PhoenixTheme(theme) {
        Surface(color = pd.sys.colour.bg_primary.color()) {
            composable()
        }
    }
}

@Composable
fun PhoenixThemeViewNoClient(
    isDarkTheme: Boolean? = null,
    composable: @Composable () -> Unit,
){
    val isDarkMode = isDarkTheme ?: pd.isInDarkTheme(isSystemInDarkTheme())
    // This runs on every recomposition. The original nullable isDarkTheme is passed on, so
    // PhoenixThemeView resolves dark mode again by the same rule.
    if (isDarkMode) {
        pd.setDarkTheme()
    } else {
        pd.setLightTheme()
    }
    PhoenixThemeView(isDarkTheme, composable)
}
