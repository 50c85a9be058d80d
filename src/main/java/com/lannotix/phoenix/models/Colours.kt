/*
 * Holds a colour theme as a serializable set of optional named colour slots plus a dark-mode flag,
 * and resolves each slot to a concrete Colour. Each underscore-prefixed constructor field carries
 * the value read under its snake_case serial name. The matching public property returns that
 * override when it is non-null, and otherwise a shade from ref.palette, which in many cases
 * depends on isDarkMode. The resolving properties have no backing fields, so only the overrides
 * and the flag take part in serialization. The indexing operator reads those overrides back by
 * serial name through a JSON round trip, and the companion builds an instance with no overrides.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import com.lannotix.core.converters.jsonObjectToMap

/**
 * The suppression covers the underscore names, which keep the raw nullable overrides apart from
 * the resolving properties with the plain names below; a null field means no value was given for
 * that slot.
 */
@Suppress("PropertyName")
@Serializable
data class Colours(
    @SerialName("isDarkMode")
    val isDarkMode: Boolean = currentDarkMode,

    @SerialName("primary")
    val _primary: Colour? = null,
    @SerialName("on_primary")
    val _on_primary: Colour? = null,
    @SerialName("primary_variant")
    val _primary_variant: Colour? = null,

    @SerialName("secondary")
    val _secondary: Colour? = null,
    @SerialName("on_secondary")
    val _on_secondary: Colour? = null,
    @SerialName("secondary_low")
    val _secondary_low: Colour? = null,
    @SerialName("secondary_high")
    val _secondary_high: Colour? = null,

    @SerialName("interactive")
    val _interactive: Colour? = null,
    @SerialName("on_interactive")
    val _on_interactive: Colour? = null,
    @SerialName("interactive_link")
    val _interactive_link: Colour? = null,
    @SerialName("interactive_link_reversed")
    val _interactive_link_reversed: Colour? = null,

    @SerialName("sentiment_low")
    val _sentiment_low: Colour? = null,
    @SerialName("sentiment_low_container")
    val _sentiment_low_container: Colour? = null,
    @SerialName("sentiment_medium")
    val _sentiment_medium: Colour? = null,
    @SerialName("sentiment_medium_container")
    val _sentiment_medium_container: Colour? = null,
    @SerialName("sentiment_high")
    val _sentiment_high: Colour? = null,
    @SerialName("sentiment_high_container")
    val _sentiment_high_container: Colour? = null,
    @SerialName("sentiment_success")
    val _sentiment_success: Colour? = null,
    @SerialName("sentiment_success_container")
    val _sentiment_success_container: Colour? = null,

    @SerialName("content_primary")
    val _content_primary: Colour? = null,
    @SerialName("content_secondary")
    val _content_secondary: Colour? = null,
    @SerialName("content_reversed")
    val _content_reversed: Colour? = null,

    @SerialName("outline_none")
    val _outline_none: Colour? = null,
    @SerialName("outline_low")
    val _outline_low: Colour? = null,
    @SerialName("outline_medium")
    val _outline_medium: Colour? = null,
    @SerialName("outline_high")
    val _outline_high: Colour? = null,

    @SerialName("container_none")
    val _container_none: Colour? = null,
    @SerialName("container_low")
    val _container_low: Colour? = null,
    @SerialName("container_medium")
    val _container_medium: Colour? = null,
    @SerialName("container_high")
    val _container_high: Colour? = null,
    @SerialName("container_max")
    val _container_max: Colour? = null,
    @SerialName("container_highlight")
    val _container_highlight: Colour? = null,

    @SerialName("bg_primary")
    val _bg_primary: Colour? = null,
    @SerialName("bg_secondary")
    val _bg_secondary: Colour? = null,

    @SerialName("state_low20")
    val _state_low20: Colour? = null,
    @SerialName("state_low40")
    val _state_low40: Colour? = null,
    @SerialName("state_high20")
    val _state_high20: Colour? = null,
    @SerialName("state_high40")
    val _state_high40: Colour? = null,

    @SerialName("overlay")
    val _overlay: Colour? = null,

    @SerialName("inline_white")
    val _inline_white: Colour? = null,
    @SerialName("inline_container")
    val _inline_container: Colour? = null,
    @SerialName("inline_alert")
    val _inline_alert: Colour? = null,

    @SerialName("inline_rewards_red")
    val _inline_rewards_red: Colour? = null,
    @SerialName("inline_rewards_gold")
    val _inline_rewards_gold: Colour? = null,
    @SerialName("inline_rewards_platinum")
    val _inline_rewards_platinum: Colour? = null,
    @SerialName("inline_rewards_black")
    val _inline_rewards_black: Colour? = null,

    @SerialName("inline_brirazo")
    val _inline_brirazo: Colour? = null,
    @SerialName("inline_movepay")
    val _inline_movepay: Colour? = null,

    @SerialName("inline_aa")
    val _inline_aa: Colour? = null,
    @SerialName("inline_overlay_black")
    val _inline_overlay_black: Colour? = null,
    @SerialName("inline_overlay_white")
    val _inline_overlay_white: Colour? = null,
    @SerialName("inline_voucher")
    val _inline_voucher: Colour? = null,

    @SerialName("tertiary")
    val _tertiary: Colour? = null,
    @SerialName("on_tertiary")
    val _on_tertiary: Colour? = null,
    @SerialName("tertiary_low")
    val _tertiary_low: Colour? = null,
) {
    // Looks up a colour by its serial name through the JSON form of this object.
    operator fun get(name: String): Colour? {
        // The whole object is encoded on every call, so each lookup costs a full serialization.
        // The map built from it is keyed by serial names such as "bg_primary", not by the
        // underscore property names.
        val colours = Colours.serializer()
        val colourJson: JsonObject = avatarStateJsonSerializer
            .encodeToJsonElement(colours, this)
            .jsonObject
        // A name missing from the encoded object returns null here. Only the stored override is
        // consulted, so get("bg_primary") on a theme with no bg_primary value yields null even
        // though the bg_primary property would give a palette fallback.
        val value = jsonObjectToMap(colourJson)[name] ?: return null
        // An entry that is not a map also ends as null through the safe cast, and so does a null
        // override if the encoder writes one.
        return (value as? Map<*, *>)?.let {
            // Missing keys inside the entry default to an empty hex and an alpha of 100. The alpha
            // goes through toString and then toInt, so a stored 80 gives 80, but text such as
            // "80.5" makes toInt throw NumberFormatException out of get.
            Colour(
                hex = (value["hex"] ?: "").toString(),
                alphaPercentage = (value["alphaPercentage"] ?: 100).toString().toInt()
            )
        }
    }

    // Every resolving property follows the same shape: a non-null override wins, and otherwise a
    // palette shade is used. For bg_primary with no override, dark mode gives neutral95 and light
    // mode gives neutral0; container_none and outline_none fall back to the same pair.
    @Suppress("MemberVisibilityCanBePrivate")
    val bg_primary: Colour
        get() = _bg_primary ?: if (isDarkMode) {
            ref.palette.neutral95.toColour()
        } else {
            ref.palette.neutral0.toColour()
        }

    // Falls back to the same neutral90 / neutral5 pair as container_low.
    val bg_secondary: Colour
        get() = _bg_secondary ?: if (isDarkMode) {
            ref.palette.neutral90.toColour()
        } else {
            ref.palette.neutral5.toColour()
        }

    // Does not read isDarkMode, so without an override both modes get neutral70.
    val container_high: Colour
        get() = _container_high ?: ref.palette.neutral70.toColour()

    val container_highlight: Colour
        get() = _container_highlight ?: if (isDarkMode) {
            ref.palette.neutral80.toColour()
        } else {
            ref.palette.neutral0.toColour()
        }

    val container_low: Colour
        get() = _container_low ?: if (isDarkMode) {
            ref.palette.neutral90.toColour()
        } else {
            ref.palette.neutral5.toColour()
        }

    // Uses the same fallback as content_primary and outline_high: neutral0 in dark mode and
    // neutral90 in light mode.
    val container_max: Colour
        get() = _container_max ?: if (isDarkMode) {
            ref.palette.neutral0.toColour()
        } else {
            ref.palette.neutral90.toColour()
        }

    val container_medium: Colour
        get() = _container_medium ?: if (isDarkMode) {
            ref.palette.neutral50.toColour()
        } else {
            ref.palette.neutral30.toColour()
        }

    val container_none: Colour
        get() = _container_none ?: if (isDarkMode) {
            ref.palette.neutral95.toColour()
        } else {
            ref.palette.neutral0.toColour()
        }

    // With no overrides, this slot and content_reversed take neutral0 and neutral90 in opposite
    // order in each mode.
    val content_primary: Colour
        get() = _content_primary ?: if (isDarkMode) {
            ref.palette.neutral0.toColour()
        } else {
            ref.palette.neutral90.toColour()
        }

    val content_reversed: Colour
        get() = _content_reversed ?: if (isDarkMode) {
            ref.palette.neutral90.toColour()
        } else {
            ref.palette.neutral0.toColour()
        }

    val content_secondary: Colour
        get() = _content_secondary ?: if (isDarkMode) {
            ref.palette.neutral50.toColour()
        } else {
            ref.palette.neutral70.toColour()
        }

    // None of the inline slots from here on read isDarkMode; each falls back to one fixed palette
    // shade.
    val inline_aa: Colour
        get() = _inline_aa ?: ref.palette.coral50.toColour()

    val inline_alert: Colour
        get() = _inline_alert ?: ref.palette.red50.toColour()

    val inline_brirazo: Colour
        get() = _inline_brirazo ?: ref.palette.cyan50.toColour()

    val inline_container: Colour
        get() = _inline_container ?: ref.palette.neutral90.toColour()

    val inline_movepay: Colour
        get() = _inline_movepay ?: ref.palette.teal50.toColour()

    // Passes 40 to toColour, unlike the plain calls elsewhere; inline_overlay_white and the
    // state_*40 slots pass the same number.
    val inline_overlay_black: Colour
        get() = _inline_overlay_black ?: ref.palette.neutral90.toColour(40)

    val inline_overlay_white: Colour
        get() = _inline_overlay_white ?: ref.palette.neutral0.toColour(40)

    val inline_rewards_black: Colour
        get() = _inline_rewards_black ?: ref.palette.neutral90.toColour()

    val inline_rewards_gold: Colour
        get() = _inline_rewards_gold ?: ref.palette.gold50.toColour()

    val inline_rewards_platinum: Colour
        get() = _inline_rewards_platinum ?: ref.palette.platinum50.toColour()

    val inline_rewards_red: Colour
        get() = _inline_rewards_red ?: ref.palette.red50.toColour()

    val inline_voucher: Colour
        get() = _inline_voucher ?: ref.palette.green70.toColour()

    val inline_white: Colour
        get() = _inline_white ?: ref.palette.neutral0.toColour()

    // Shares its fallback with primary. The interactive_symbol property below reads this property,
    // so an interactive override also changes that tint.
    val interactive: Colour
        get() = _interactive ?: ref.palette.movegreen50.toColour()

    // Falls back to red30 in dark mode and red70 in light mode, while interactive_link_reversed
    // uses red90 and red30.
    val interactive_link: Colour
        get() = _interactive_link ?: if (isDarkMode) {
            ref.palette.red30.toColour()
        } else {
            ref.palette.red70.toColour()
        }

    val interactive_link_reversed: Colour
        get() = _interactive_link_reversed ?: if (isDarkMode) {
            ref.palette.red90.toColour()
        } else {
            ref.palette.red30.toColour()
        }

    val on_interactive: Colour
        get() = _on_interactive ?: ref.palette.cyan90.toColour()

    val on_primary: Colour
        get() = _on_primary ?: ref.palette.cyan90.toColour()

    // In dark mode this falls back to cyan90, the shade that on_primary, on_interactive and
    // on_tertiary use in both modes.
    val on_secondary: Colour
        get() = _on_secondary ?: if (isDarkMode) {
            ref.palette.cyan90.toColour()
        } else {
            ref.palette.neutral0.toColour()
        }

    val on_tertiary: Colour
        get() = _on_tertiary ?: ref.palette.cyan90.toColour()

    val outline_high: Colour
        get() = _outline_high ?: if (isDarkMode) {
            ref.palette.neutral0.toColour()
        } else {
            ref.palette.neutral90.toColour()
        }

    val outline_low: Colour
        get() = _outline_low ?: if (isDarkMode) {
            ref.palette.neutral70.toColour()
        } else {
            ref.palette.neutral30.toColour()
        }

    val outline_medium: Colour
        get() = _outline_medium ?: ref.palette.neutral50.toColour()

    val outline_none: Colour
        get() = _outline_none ?: if (isDarkMode) {
            ref.palette.neutral95.toColour()
        } else {
            ref.palette.neutral0.toColour()
        }

    // Has a fixed fallback that passes 80 to toColour, whatever the mode.
    val overlay: Colour
        get() = _overlay ?: ref.palette.neutral90.toColour(80)

    val primary: Colour
        get() = _primary ?: ref.palette.movegreen50.toColour()

    val primary_variant: Colour
        get() = _primary_variant ?: ref.palette.cyan80.toColour()

    // In dark mode secondary falls back to neutral0, while secondary_high and secondary_low both
    // fall back to cyan90; in light mode all three fallbacks differ.
    val secondary: Colour
        get() = _secondary ?: if (isDarkMode) {
            ref.palette.neutral0.toColour()
        } else {
            ref.palette.cyan90.toColour()
        }

    val secondary_high: Colour
        get() = _secondary_high ?: if (isDarkMode) {
            ref.palette.cyan90.toColour()
        } else {
            ref.palette.movegreen50.toColour()
        }

    val secondary_low: Colour
        get() = _secondary_low ?: if (isDarkMode) {
            ref.palette.cyan90.toColour()
        } else {
            ref.palette.green5.toColour()
        }

    // The sentiment slots follow one scheme. Each plain slot uses shade 30 in dark mode and shade
    // 50 or 60 in light mode. Each _container slot uses shade 80 or 90 in dark mode and shade 5 in
    // light mode.
    val sentiment_high: Colour
        get() = _sentiment_high ?: if (isDarkMode) {
            ref.palette.red30.toColour()
        } else {
            ref.palette.red60.toColour()
        }

    val sentiment_high_container: Colour
        get() = _sentiment_high_container ?: if (isDarkMode) {
            ref.palette.red90.toColour()
        } else {
            ref.palette.red5.toColour()
        }

    val sentiment_low: Colour
        get() = _sentiment_low ?: if (isDarkMode) {
            ref.palette.blue30.toColour()
        } else {
            ref.palette.blue60.toColour()
        }

    val sentiment_low_container: Colour
        get() = _sentiment_low_container ?: if (isDarkMode) {
            ref.palette.blue80.toColour()
        } else {
            ref.palette.blue5.toColour()
        }

    val sentiment_medium: Colour
        get() = _sentiment_medium ?: if (isDarkMode) {
            ref.palette.yellow30.toColour()
        } else {
            ref.palette.yellow50.toColour()
        }

    val sentiment_medium_container: Colour
        get() = _sentiment_medium_container ?: if (isDarkMode) {
            ref.palette.yellow80.toColour()
        } else {
            ref.palette.yellow5.toColour()
        }

    val sentiment_success: Colour
        get() = _sentiment_success ?: if (isDarkMode) {
            ref.palette.green30.toColour()
        } else {
            ref.palette.green50.toColour()
        }

    val sentiment_success_container: Colour
        get() = _sentiment_success_container ?: if (isDarkMode) {
            ref.palette.green80.toColour()
        } else {
            ref.palette.green5.toColour()
        }

    // Each state slot pairs a neutral end with 20 or 40 passed to toColour. The high ones take
    // neutral0 in dark mode and neutral90 in light mode, and the low ones take the reverse.
    val state_high20: Colour
        get() = _state_high20 ?: if (isDarkMode) {
            ref.palette.neutral0.toColour(20)
        } else {
            ref.palette.neutral90.toColour(20)
        }

    val state_high40: Colour
        get() = _state_high40 ?: if (isDarkMode) {
            ref.palette.neutral0.toColour(40)
        } else {
            ref.palette.neutral90.toColour(40)
        }

    val state_low20: Colour
        get() = _state_low20 ?: if (isDarkMode) {
            ref.palette.neutral90.toColour(20)
        } else {
            ref.palette.neutral0.toColour(20)
        }

    val state_low40: Colour
        get() = _state_low40 ?: if (isDarkMode) {
            ref.palette.neutral90.toColour(40)
        } else {
            ref.palette.neutral0.toColour(40)
        }

    // cyan45 is the light-mode fallback here and the dark-mode fallback in tertiary_low.
    val tertiary: Colour
        get() = _tertiary ?: if (isDarkMode) {
            ref.palette.cyan20.toColour()
        } else {
            ref.palette.cyan45.toColour()
        }

    val tertiary_low: Colour
        get() = _tertiary_low ?: if (isDarkMode) {
            ref.palette.cyan45.toColour()
        } else {
            ref.palette.cyan10.toColour()
        }

    /** The tint of symbols on interactive elements; the theme gives no colour of its own, so the interactive one. */
    val interactive_symbol: Colour
        get() = interactive

    companion object {
        /**
         * The constructor's isDarkMode default is currentDarkMode, but this parameter defaults to
         * false, so getDefault() with no argument gives the light-mode fallbacks whatever
         * currentDarkMode holds.
         */
        fun getDefault(isDarkMode: Boolean = false): Colours {
            // Every override stays null, so each property resolves to its palette fallback for the
            // given mode.
            return Colours(isDarkMode)
        }
    }
}
