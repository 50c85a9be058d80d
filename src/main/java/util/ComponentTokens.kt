/*
 * Maps component roles to system tokens of the theme they are given. Each function reads one
 * colour or corner from sys and converts nothing, so callers get the theme's Colour and Corner
 * models, not Compose colours.
 */
package util

import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.ThemeRegistry

// The colours and shapes of checkboxes, chips, headers, product tiles and text field icons.

fun ThemeRegistry.startIconColour(): Colour = sys.colour.content_secondary
/**
 * This reads the same token as startIconColour, so both stay at content_secondary together.
 */
fun ThemeRegistry.tertiaryTextColour(): Colour = sys.colour.content_secondary

object HashCombiner {
    fun colourFor(tokens: ThemeRegistry): Colour = tokens.sys.colour.secondary
    fun stateColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.container_medium
    fun defaultColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.container_none
    fun containerBackground(tokens: ThemeRegistry): Colour = tokens.sys.colour.container_low
    fun combine(tokens: ThemeRegistry): Corner = tokens.sys.shape.corner.none
}
