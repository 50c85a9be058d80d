package tokens

import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry

// The design tokens under the name that the badge and icon models import, and the text field colours.

typealias DesignTokens = com.lannotix.phoenix.models.DesignTokens

fun containerColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.container_none
fun defaultColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_secondary
fun disabledColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.container_medium
fun errorColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.sentiment_high
fun inputTextColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_primary
fun outlineColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.outline_medium
fun textType(tokens: ThemeRegistry): Font = tokens.sys.typescale.body_text
