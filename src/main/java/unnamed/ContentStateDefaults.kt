package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

// The texts of a content (empty or error) state, from the theme.

/** The side and top padding of a content state's texts, in dp. */
fun ThemeRegistry.defaultPadding(): Int = ref.space.spacing40.px

fun ThemeRegistry.primaryTextColor(): Color = sys.colour.content_primary.color()

fun ThemeRegistry.secondaryTextColor(): Color = sys.colour.content_secondary.color()

@Composable
fun ThemeRegistry.secondaryTextStyle(): TextStyle = textStyle(sys.typescale.body_text)
