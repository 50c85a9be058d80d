package callbacks

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

// Whether the theme is dark, as the design tokens decide it from the system's dark mode.
@Composable
fun invokeWithDarkTheme(isInDarkTheme: (Boolean) -> Boolean): Boolean = isInDarkTheme(isSystemInDarkTheme())
