package theming

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.textStyle

// The theme's values in the forms that the public social profile header imports them from here.
object ThemeExtensions {
    fun primaryTextColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_primary.color()

    fun secondaryTextColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_secondary.color()

    /** The full name, above the heading-4 nickname. */
    @Composable
    fun nameTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.heading_2.textStyle()

    /** The phone, email, birth date and social media rows. */
    @Composable
    fun infoTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.body_text.textStyle()

    /** The chevron at the end of a tappable row. */
    fun rowTrailingIcon(): Icon = ThemeRegistry.icon.main.navigation.chevron_right

    fun spacing30Px(tokens: ThemeRegistry): Int = tokens.ref.space.spacing30.px
}
