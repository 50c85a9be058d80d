/*
 * Maps chip states to theme colours: secondary, the medium container colour when disabled, and the
 * primary content colour.
 */
package style

import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.ThemeRegistry

/**
 * The colours of chips.
 */
object ActionStyle {
    fun secondaryColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.secondary
    fun disabledColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.container_medium
    fun contentPrimaryColour(tokens: ThemeRegistry): Colour = tokens.sys.colour.content_primary
}
