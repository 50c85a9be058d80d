/*
 * Maps content roles to colour and font tokens of a ThemeRegistry, either as extensions on the
 * registry or as HashCombiner functions taking it as a parameter. Several roles share a token:
 * label and primary content use content_primary, while icons, start icons and supporting text use
 * content_secondary.
 */
package helpers

import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry

// The colours and type of list, product tile and loader content.

fun ThemeRegistry.defaultIconColour(): Colour = sys.colour.content_secondary
fun ThemeRegistry.defaultTextColour(): Colour = sys.colour.content_primary
fun ThemeRegistry.defaultTextFont(): Font = sys.typescale.sub_body_text

/**
 * Takes the registry as an explicit argument rather than as a receiver.
 */
object HashCombiner {
    fun containerLowColor(tokens: ThemeRegistry): Colour = tokens.sys.colour.container_low
    fun contentPrimaryColor(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_primary
    fun contentSecondaryColor(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_secondary
    fun defaultLabelColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_primary
    fun defaultStartIconColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_secondary
    fun defaultSupportingColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_secondary
}
