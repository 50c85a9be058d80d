package textstyles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.textStyle

/** The text styles of the theme's type scale that the Phoenix views read by name. */
@Composable
fun ThemeRegistry.captionTextStyle(): TextStyle = sys.typescale.caption_text.textStyle()

@Composable
fun ThemeRegistry.heading3TextStyle(): TextStyle = sys.typescale.heading_3.textStyle()

/** The caption style in the form the Phoenix group views call it: captionTextStyle(tokens). */
@Composable
@JvmName("captionTextStyleOf")
fun captionTextStyle(tokens: ThemeRegistry): TextStyle = tokens.captionTextStyle()
