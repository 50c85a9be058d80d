/*
 * Builds the settings destination, which turns switch changes into theme updates. Each companion
 * function launches a coroutine on the given scope that first calls toggleDarkMode and then writes
 * a new CurrentTheme into LocalTheme.current. These writes happen after the callback returns, in
 * that order. invoke remembers two callbacks bound to these functions and passes them with the nav
 * controller to SettingsPage.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.ui.preview.LocalTheme
import com.lannotix.phoenix.ui.preview.toggleDarkMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PreviewAppNavHostSettingsRoute(
  private val scope: CoroutineScope,
  private val isSystemInDarkTheme: Boolean,
  private val theme: Theme,
  private val navController: NavHostController,
) {

  companion object {
    fun applySystemThemeSetting(
      scope: CoroutineScope,
      isSystemInDarkTheme: Boolean,
      theme: Theme,
      applySystemTheme: Boolean,
    ) {
      // Dark mode always follows isSystemInDarkTheme here, whatever applySystemTheme is.
      scope.launch {
        toggleDarkMode(isSystemInDarkTheme)
        // When applySystemTheme is false, dark mode keeps the system value and LocalTheme records
        // that the system theme is no longer followed.
        if (applySystemTheme) {
          // For example, applySystemTheme = true with a dark system gives CurrentTheme(theme,
          // isSystemTheme = true, isDarkMode = true).
          LocalTheme.current.value = CurrentTheme(
            theme = theme, isSystemTheme = true, isDarkMode = isSystemInDarkTheme
          )
        } else {
          LocalTheme.current.value = CurrentTheme(
            theme = theme, isSystemTheme = false, isDarkMode = isSystemInDarkTheme
          )
        }
      }
    }

    /**
     * An explicit choice always clears isSystemTheme, so the theme stops following the system
     * until the system setting is switched back on.
     */
    fun applyDarkModeTheme(
      scope: CoroutineScope,
      theme: Theme,
      applyDarkMode: Boolean,
    ) {
      scope.launch {
        toggleDarkMode(applyDarkMode)
        LocalTheme.current.value =
          CurrentTheme(theme = theme, isSystemTheme = false, isDarkMode = applyDarkMode)
      }
    }
  }

  @Composable
  operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Callbacks are remembered so they are only recreated when their captured values change.
    val onSystemThemeChanged: (Boolean) -> Unit = remember(scope, isSystemInDarkTheme, theme) {
      { applySystemTheme: Boolean ->
        applySystemThemeSetting(scope, isSystemInDarkTheme, theme, applySystemTheme)
      }
    }
    // Keyed only on scope and theme because this callback never reads isSystemInDarkTheme.
    val onDarkModeChanged: (Boolean) -> Unit = remember(scope, theme) {
      { applyDarkMode: Boolean ->
        applyDarkModeTheme(scope, theme, applyDarkMode)
      }
    }

    SettingsPage(
      onSystemThemeChanged,
      onDarkModeChanged,
      navController
    )
  }
}
