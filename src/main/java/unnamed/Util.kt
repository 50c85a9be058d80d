package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

/** Values that the account menu's rows take from the theme. */
object Util {

    /** The primary content colour, that of a menu title that names none. */
    @JvmStatic
    fun defaultTitleColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_primary.color()

    /** The medium body text, the style of a static menu row's title. */
    @JvmStatic
    @Composable
    fun staticTitleStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.body_text_medium.textStyle()

    /** The body text, the style of an expandable menu row's and its children's titles. */
    @JvmStatic
    @Composable
    fun menuTitleStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.body_text.textStyle()

    /** The low outline colour, that of the dividers between menu rows. */
    @JvmStatic
    fun dividerColorOf(tokens: ThemeRegistry): Color = tokens.sys.colour.outline_low.color()
}
