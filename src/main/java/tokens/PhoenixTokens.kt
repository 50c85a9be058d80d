package tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.textStyle

// The theme's text styles, colours and gaps as the views import them from this package.

@Composable
fun getBodyTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.body_text.textStyle()

fun getContentPrimaryColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_primary.color()

fun getContentSecondaryColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_secondary.color()

fun ThemeRegistry.containerLowColor(): Color = sys.colour.container_low.color()

/** The low container colour, that of the date and time picker sheets. */
fun ThemeRegistry.containerLow(): Color = containerLowColor()

fun spacing20Px(tokens: ThemeRegistry): Float = tokens.ref.space.spacing20.px.toFloat()

val ThemeRegistry.spacing20Px: Int get() = ref.space.spacing20.px

fun ThemeRegistry.spacing50Px(): Float = ref.space.spacing50.px.toFloat()

/** The gap between a content card's image and its texts, and their side padding on the image. */
fun cardSpacing(tokens: ThemeRegistry): Int = tokens.ref.space.spacing20.px

/** The same values, for callers that reach them through ThemeTokens. */
object ThemeTokens {
    fun contentPrimaryTint(tokens: ThemeRegistry, filter: ColorFilter.Companion): ColorFilter =
        filter.tint(getContentPrimaryColor(tokens))

    fun spacing20Px(tokens: ThemeRegistry): Float = tokens.ref.space.spacing20.px.toFloat()

    fun spacing50Px(tokens: ThemeRegistry): Float = tokens.ref.space.spacing50.px.toFloat()
}

/** A content card's secondary text, as its texts and call to action are styled. */
@Composable
fun secondaryTextStyle(tokens: ThemeRegistry): TextStyle = tokens.comp.content_card.secondary_text.type.textStyle()

/** The eye icon of a field's or card's trailing action. */
fun removeRedEyeIcon(): Icon = ThemeRegistry.icon.main.image.remove_red_eye

/** The medium body text, as the content state's primary text takes it. */
@Composable
fun getBodyTextMediumStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.body_text_medium.textStyle()

/** The gap around each row of an order card's menu sheet. */
val ThemeRegistry.menuItemPadding: Int get() = ref.space.spacing40.px
