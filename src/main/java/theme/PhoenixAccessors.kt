package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.textStyle

// The theme's values in the forms that the pages import them from this package.

/** The back arrow of a page header's start action. */
val backIcon: Icon get() = ThemeRegistry.icon.main.navigation.arrow_back

fun backIcon(): Icon = backIcon

@Composable
fun ThemeRegistry.bodyTextStyle(): TextStyle = sys.typescale.body_text.textStyle()

val ThemeRegistry.bodyTextStyle: TextStyle
    @Composable @JvmName("bodyTextStyleOf") get() = bodyTextStyle()

@Composable
fun getBodyTextStyle(tokens: ThemeRegistry): TextStyle = tokens.bodyTextStyle()

fun ThemeRegistry.primaryTextColor(): Color = sys.colour.content_primary.color()

fun getContentSecondaryColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_secondary.color()

@JvmName("contentSecondaryColorOf")
fun ThemeRegistry.getContentSecondaryColor(): Color = getContentSecondaryColor(this)

fun containerLowColor(tokens: ThemeRegistry): Color = tokens.sys.colour.container_low.color()

/** A tint in the low container colour, as the stories page tints its header icons. */
fun ThemeRegistry.containerLowColor(filter: ColorFilter.Companion): ColorFilter = filter.tint(containerLowColor(this))

/** A tint in the primary content colour. */
fun ThemeRegistry.contentPrimaryTint(filter: ColorFilter.Companion): ColorFilter =
    filter.tint(sys.colour.content_primary.color())

fun ThemeRegistry.spacing50Px(): Float = ref.space.spacing50.px.toFloat()

val ThemeRegistry.spacing50Px: Int get() = ref.space.spacing50.px

fun ThemeRegistry.spacing10(): Float = ref.space.spacing10.px.toFloat()

/** The link colour of the OTP page's resend span. */
fun ThemeRegistry.linkColor(): Color = sys.colour.interactive_link.color()

/** The secondary text colour of the OTP page's subtitle. */
fun ThemeRegistry.secondaryTextColor(): Color = sys.colour.content_secondary.color()
