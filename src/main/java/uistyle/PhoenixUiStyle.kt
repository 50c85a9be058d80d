package uistyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.textStyle

// The caption style, low container colour and small gap of the theme, read off the tokens as the order cards do.

@Composable
fun ThemeRegistry.captionTextStyle(): TextStyle = sys.typescale.caption_text.textStyle()

fun ThemeRegistry.containerLowColor(): Color = sys.colour.container_low.color()

val ThemeRegistry.spacing20Px: Int get() = ref.space.spacing20.px
