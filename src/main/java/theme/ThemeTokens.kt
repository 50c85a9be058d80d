package theme

import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.System
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import androidx.compose.ui.graphics.Color

// The system tokens of the current theme and the colours that the component presets take from it.

val sys: System
    get() = ThemeRegistry.sys

/** An icon's default size in dp: the spacing50 step, as the components' IconView takes it. */
val ThemeRegistry.iconSize: Int get() = ref.space.spacing50.px

val ThemeRegistry.primaryColour: Colour get() = sys.colour.primary
val ThemeRegistry.secondaryColour: Colour get() = sys.colour.secondary
val ThemeRegistry.tertiaryColour: Colour get() = sys.colour.on_secondary
val ThemeRegistry.contentPrimaryColor: Colour get() = sys.colour.content_primary
val ThemeRegistry.contentSecondaryColor: Colour get() = sys.colour.content_secondary
val ThemeRegistry.interactive_link_color: Colour get() = sys.colour.interactive_link
val ThemeRegistry.onPrimaryColor: Colour get() = sys.colour.on_primary

fun ThemeRegistry.defaultColour(): Colour = sys.colour.outline_medium
fun ThemeRegistry.focusColour(): Colour = sys.colour.outline_high
fun ThemeRegistry.selectedColour(): Colour = sys.colour.secondary
fun ThemeRegistry.selectedContainerColour(): Colour = sys.colour.secondary

/**
 * The colours and type of list rows and sliders.
 */
object HashCombiner {
    fun containerColour(ref: ThemeRegistry): Colour = ref.sys.colour.container_none
    fun primaryTextColour(ref: ThemeRegistry): Colour = ref.sys.colour.content_primary
    fun primaryTextType(ref: ThemeRegistry): Font = ref.sys.typescale.body_text
    fun onSurface(ref: ThemeRegistry): Colour = ref.sys.colour.content_primary
    fun knobContainerColour(ref: ThemeRegistry): Colour = ref.sys.colour.container_none
    fun knobOutlineColour(ref: ThemeRegistry): Colour = ref.sys.colour.secondary
    fun marksColour(ref: ThemeRegistry): Colour = ref.sys.colour.outline_medium
}

/** The theme's primary content colour, that of a card's values. */
fun getContentPrimaryColor(tokens: ThemeRegistry): Color = tokens.sys.colour.content_primary.color()

/** The gap under an empty state's primary text, in dp. */
fun ThemeRegistry.bottomPadding(): Int = ref.space.spacing20.px

@androidx.compose.runtime.Composable
fun ThemeRegistry.primaryTextStyle(): androidx.compose.ui.text.TextStyle = com.lannotix.phoenix.textStyle(sys.typescale.heading_3)

/** The theme's content colours as Compose colours, as the email activation page's text and link spans take them. */
val ThemeRegistry.contentPrimary: Color get() = sys.colour.content_primary.color()
val ThemeRegistry.contentSecondary: Color get() = sys.colour.content_secondary.color()
val ThemeRegistry.contentLink: Color get() = sys.colour.interactive_link.color()

/** The inline white, that of the text on the wallet sign-up page's banner. */
val ThemeRegistry.colorInlineWhite: Color get() = sys.colour.inline_white.color()

/** The primary button's container colour, that pages give their own submit buttons. */
fun ThemeRegistry.buttonColor(): Color = comp.button_primary.container.colour.color()

/** The primary button's container colour, in the call form of the pages that pass the tokens in. */
fun primaryButtonColor(tokens: ThemeRegistry): Color = tokens.buttonColor()
