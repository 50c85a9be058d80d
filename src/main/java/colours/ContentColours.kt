/*
 * Each function reads one sys.colour token and converts it through color(). The container-low
 * colour can be read both as a function and as an extension property, and both use the same token.
 */
package colours

import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

// The content and container colours of the theme's colour scheme.

fun getOnPrimaryColor(tokens: ThemeRegistry): Color = tokens.sys.colour.on_primary.color()

fun getContentPrimaryColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_primary.color()

fun getContentSecondaryColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_secondary.color()

fun containerLowColor(tokens: ThemeRegistry): Color = tokens.sys.colour.container_low.color()

val ThemeRegistry.containerLowColor: Color get() = sys.colour.container_low.color()
