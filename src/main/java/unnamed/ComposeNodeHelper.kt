package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.textStyle

/** Values that the Phoenix composables take from the theme. */
object ComposeNodeHelper {

    /** The theme's body text, the style of a text that names none. */
    @JvmStatic
    @Composable
    fun defaultTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.body_text.textStyle()

    /** The prefix followed by the value, as the SSO link parameters are written. */
    @JvmStatic
    fun appendToPrefix(prefix: String, value: String): String = prefix + value

    /** The prefix followed by the value: a URL, path or preference key built from its parts. */
    @JvmStatic
    fun concat(prefix: String, value: String?): String = prefix + value

    /** The theme's primary content colour, that of a list's category titles. */
    @JvmStatic
    fun titleColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_primary.color()

    /** The navigation's back arrow, the icon of a header's start action. */
    @JvmStatic
    fun backIcon(): Icon = ThemeRegistry.icon.main.navigation.arrow_back

    /** The filled icon of that name, or null when the theme has none. */
    @JvmStatic
    fun filledIconByName(name: String): Icon? = ThemeRegistry.icon.filled[name]

    /** The theme's divider colour, a divider's colour when it names none. */
    @JvmStatic
    fun colorFrom(tokens: ThemeRegistry): Color = tokens.sys.colour.outline_low.color()

    /** The sub text colour of a full-screen modal, that of the sticky bottom bar's supporting texts. */
    @JvmStatic
    fun defaultPrimaryColor(): Color = ThemeRegistry.comp.fullscreen_modal.subtext.color()

    /** The link colour, that of the sticky bottom bar's values. */
    @JvmStatic
    fun defaultSecondaryColor(): Color = ThemeRegistry.sys.colour.interactive_link.color()

    /** The theme's primary content colour, that of an order card's second column value. */
    @JvmStatic
    fun resolveColor(tokens: ThemeRegistry): Color = titleColor(tokens)

    /** The theme's body text, as the profile pages style their rows. */
    @JvmStatic
    @Composable
    fun bodyTextStyle(tokens: ThemeRegistry): TextStyle = defaultTextStyle(tokens)

    /** The theme's primary content colour, that of a page's plain texts. */
    @JvmStatic
    fun primaryTextColor(tokens: ThemeRegistry): Color = titleColor(tokens)

    /** The side padding of a content state's texts, in dp. */
    fun paddingDp(tokens: ThemeRegistry): Int = tokens.ref.space.spacing40.px
}

/** The icon of a date field that holds a value: the theme's circle. */
fun filledFieldIcon(): Icon = ThemeRegistry.icon.main.image.circle
