package themes

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.phoenix.trace.ComposeHelpers
import com.lannotix.phoenix.models.ThemeRegistry

// The theme's body text and content colours, read off the tokens as the login page does.

@Composable
fun ThemeRegistry.getBodyTextStyle(): TextStyle = ComposeHelpers.getBodyTextStyle(this)

fun ThemeRegistry.getContentSecondaryColor(): Color = ComposeHelpers.getContentSecondaryColor(this)

fun ThemeRegistry.getInteractiveLinkColor(): Color = ComposeHelpers.getInteractiveLinkColor(this)
