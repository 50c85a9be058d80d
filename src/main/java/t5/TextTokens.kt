package t5

import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.ThemeRegistry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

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

    /** The adapter of a generated JSON adapter's property; [message] names the call, as Moshi's checks do. */
    fun <T> adapterFor(moshi: Moshi, type: Class<*>, propertyName: String, message: String): JsonAdapter<T> =
        moshi.adapter(type, emptySet(), propertyName)

    /** [text] built in a buffer of [capacity] characters, as a generated adapter's toString does. */
    fun sizedString(capacity: Int, text: String, message: String): String =
        StringBuilder(capacity).append(text).toString()
}
