package typography

import com.lannotix.phoenix.models.Font
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.textStyle

// The caption fonts of labels and suggestions.

fun ThemeRegistry.captionTextMediumFont(): Font = sys.typescale.caption_text_medium

object FieldSuggestionLambda {
    fun captionTextFont(tokens: ThemeRegistry): Font = tokens.sys.typescale.caption_text
}

object TypescaleDefaults {
    fun defaultLabelFont(tokens: ThemeRegistry): Font = tokens.sys.typescale.caption_text
}

/** The letters of a list's alphabetical index. */
@Composable
fun indexTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.caption_text.textStyle()

/** A page's title, in the heading the sign-in pages give their titles. */
@Composable
fun ThemeRegistry.titleTextStyle(): TextStyle = sys.typescale.heading_4.textStyle()

@Composable
@JvmName("titleTextStyleOf")
fun titleTextStyle(tokens: ThemeRegistry): TextStyle = tokens.titleTextStyle()

/** The caption style, as the login page's "or" label reads it off the tokens. */
val ThemeRegistry.captionTextStyle: TextStyle
    @Composable get() = sys.typescale.caption_text.textStyle()

/** The medium body text, as the calendar's month names read it off the tokens. */
@Composable
fun ThemeRegistry.bodyMediumTextStyle(): TextStyle = sys.typescale.body_text_medium.textStyle()

/** The primary content colour that plain text is drawn in. */
fun ThemeRegistry.textColor(): androidx.compose.ui.graphics.Color = sys.colour.content_primary.color()
