package t5

import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.ThemeRegistry

// The colours of secondary texts, icons, tabs and toggles.

val ThemeRegistry.defaultColour: Colour get() = sys.colour.content_secondary

fun ThemeRegistry.tonedHighColour(): Colour = sys.colour.sentiment_high

object HashCombiner {
    fun defaultColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_secondary
    fun secondaryTextColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_secondary
    fun iconColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_secondary
    fun tabTextColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_secondary
    fun selectedColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.secondary
    fun selectedKnotColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.on_secondary
    fun disabledColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.container_medium
}
