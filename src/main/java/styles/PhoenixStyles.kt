package styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.phoenix.trace.ComposeHelpers
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.textStyle

// The theme's colours, text styles and icons as the pages import them from this package.

@Composable
fun heading3TextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.heading_3.textStyle()

@Composable
fun captionTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.caption_text.textStyle()

@Composable
fun getBodyTextStyle(tokens: ThemeRegistry): TextStyle = ComposeHelpers.getBodyTextStyle(tokens)

fun getContentPrimaryColor(tokens: ThemeRegistry): Color = ComposeHelpers.getContentPrimaryColor(tokens)

fun getContentSecondaryColor(tokens: ThemeRegistry): Color = ComposeHelpers.getContentSecondaryColor(tokens)

fun getInteractiveLinkColor(tokens: ThemeRegistry): Color = ComposeHelpers.getInteractiveLinkColor(tokens)

fun getOnPrimaryColor(tokens: ThemeRegistry): Color = ComposeHelpers.getOnPrimaryColor(tokens)

fun getArrowBackIcon(): Icon = ComposeHelpers.getArrowBackIcon()

fun containerLowColor(tokens: ThemeRegistry): Color = tokens.sys.colour.container_low.color()

/** A content card's value text. */
@Composable
fun primaryValueTextStyle(tokens: ThemeRegistry): TextStyle = tokens.comp.content_card.value.type.textStyle()

/** A call to action's text colour, the link colour that its icon is tinted with too. */
fun ctaTextColor(tokens: ThemeRegistry): Color = tokens.sys.colour.interactive_link.color()

/** The searchable list page's header and index styles, row gap and sticky button's bottom padding (dp). */
object StyleHelpers {
    @Composable
    fun headerTextStyle(tokens: ThemeRegistry): TextStyle = heading3TextStyle(tokens)

    @Composable
    fun indexTextStyle(tokens: ThemeRegistry): TextStyle = typography.indexTextStyle(tokens)

    fun itemSpacing(tokens: ThemeRegistry): Int = spacing.itemSpacing(tokens)

    fun buttonBottomPadding(tokens: ThemeRegistry): Int = spacing.buttonBottomSpacing(tokens)
}
