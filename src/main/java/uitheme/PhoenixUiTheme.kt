package uitheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.phoenix.trace.ComposeHelpers
import com.lannotix.phoenix.models.ThemeRegistry

// The content colours and medium body text of the theme, read off the tokens as the order cards do.

fun ThemeRegistry.getContentPrimaryColor(): Color = ComposeHelpers.getContentPrimaryColor(this)

fun ThemeRegistry.getContentSecondaryColor(): Color = ComposeHelpers.getContentSecondaryColor(this)

@Composable
fun ThemeRegistry.getBodyTextMediumStyle(): TextStyle = ComposeHelpers.getBodyTextMediumStyle(this)
