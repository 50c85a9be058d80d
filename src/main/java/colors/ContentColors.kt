package colors

import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color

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

/** The theme's colours the summary card reads by name. */
object AppTheme {
    fun inlineRewardsRedColor(tokens: ThemeRegistry): Color = tokens.sys.colour.inline_rewards_red.color()
}
