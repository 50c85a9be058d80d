package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.textStyle

// The theme's body text, icons, tint and gap as the pages import them from this package.

@Composable
fun ThemeRegistry.bodyTextStyle(): TextStyle = sys.typescale.body_text.textStyle()

@Composable
@JvmName("bodyTextStyleOf")
fun bodyTextStyle(tokens: ThemeRegistry): TextStyle = tokens.bodyTextStyle()

/** The title style of a page's top bar: the heading that the theme's Material title styles take. */
val ThemeRegistry.textTitleStyle: TextStyle
    @Composable get() = sys.typescale.heading_2.textStyle()

/** The theme's main icon of that name. */
fun iconByName(name: String): Icon = ThemeRegistry.icon.main[name]

/** The theme's filled icon of that name, or null when it has none. */
fun filledIconByName(name: String): Icon? = ThemeRegistry.icon.filled[name]

/** A tint in the primary content colour. */
fun ThemeRegistry.contentPrimaryTint(): ColorFilter = ColorFilter.tint(sys.colour.content_primary.color())

fun ThemeRegistry.spacing20Px(): Float = ref.space.spacing20.px.toFloat()

/** The size of a card's small icons and the gap between its loading bars, in dp. */
fun compactSpacing(tokens: ThemeRegistry): Int = tokens.ref.space.spacing40.px

/** The theme's main icon of that name, as the content card previews name their icons. */
fun assetIcon(name: String): Icon = iconByName(name)

/** The forward arrow that follows a call to action's text. */
fun defaultCtaIcon(): Icon = ThemeRegistry.icon.main.navigation.arrow_forward

/** The searchable list page's side and top padding, in dp. */
object SpacingHelpers {
    fun pagePadding(tokens: ThemeRegistry): Int = tokens.ref.space.spacing40.px
}

/** The side padding of the stories' progress bar: a page's side padding, in dp. */
val ThemeRegistry.horizontalSpacing: Int get() = ref.space.spacing40.px

/** The side and bottom padding of the orders page's empty-state text: a page's side padding, in dp. */
val ThemeRegistry.spacing: Int get() = ref.space.spacing40.px
