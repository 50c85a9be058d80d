package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

/** Values that the social profile's edit cards take from the theme. */
object ComposeHelpers {

    /** The theme's primary content colour, that of a card's texts. */
    @JvmStatic
    fun cardContentColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_primary.color()

    /** The medium body text, the style of a card's link texts. */
    @JvmStatic
    @Composable
    fun linkTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.body_text_medium.textStyle()
}
