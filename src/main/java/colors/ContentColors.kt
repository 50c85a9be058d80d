package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.textStyle

/** The theme's content colours, as the dialogs read them from the tokens. */
fun ThemeRegistry.getContentPrimaryColor(): Color = sys.colour.content_primary.color()

fun ThemeRegistry.getContentSecondaryColor(): Color = sys.colour.content_secondary.color()

@get:JvmName("contentSecondaryColorOf")
val ThemeRegistry.contentSecondaryColor: Color
    get() = sys.colour.content_secondary.color()

/** The colour of the searchable list page's headers and index letters. */
object ColorHelpers {
    fun defaultTextColor(tokens: ThemeRegistry): Color = tokens.getContentPrimaryColor()
}

/** The theme's link colour, as the orders page's notification links read it. */
val ThemeRegistry.interactiveLinkColor: Color
    get() = sys.colour.interactive_link.color()

/** The theme's colours and styles the summary card reads by name. */
object AppTheme {
    fun inlineRewardsRedColor(tokens: ThemeRegistry): Color = tokens.sys.colour.inline_rewards_red.color()

    /** The ring's track behind the summary card's icon ring. */
    fun trackColor(tokens: ThemeRegistry): Color = tokens.sys.colour.container_low.color()

    /** The caption text of the summary card's icon descriptions. */
    @Composable
    fun descriptionTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.caption_text.textStyle()
}
