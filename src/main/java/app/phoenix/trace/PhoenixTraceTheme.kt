/*
 * Each function forwards its argument to the ComposeHelpers member of the same name and returns
 * the result unchanged. Only getBodyTextStyle needs a composition to call it.
 */
package app.phoenix.trace

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon

// ComposeHelpers' theme values as top-level functions, the form that the pages import.

@Composable
fun getBodyTextStyle(pd: DesignTokens): TextStyle = ComposeHelpers.getBodyTextStyle(pd)

fun getContentPrimaryColor(pd: DesignTokens): Color = ComposeHelpers.getContentPrimaryColor(pd)

fun getContentSecondaryColor(pd: DesignTokens): Color = ComposeHelpers.getContentSecondaryColor(pd)

fun getInteractiveLinkColor(pd: DesignTokens): Color = ComposeHelpers.getInteractiveLinkColor(pd)

/**
 * Takes no tokens, because the icon does not depend on the theme.
 */
fun getArrowBackIcon(): Icon = ComposeHelpers.getArrowBackIcon()
