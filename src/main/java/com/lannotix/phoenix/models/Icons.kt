package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * The icon set of the theme: the main icons by category, the custom icons, and the material
 * styles (filled, outlined, rounded, sharp, two-toned), each looked up by category and name.
 */
@Serializable
data class Icons(
    val main: MainIconsCategories = MainIconsCategories(Style.MAIN),
    val custom: CustomIcons = CustomIcons(),
) {
    val filled: IconsCategories get() = IconsCategories(Style.BASELINE)
    val outlined: IconsCategories get() = IconsCategories(Style.OUTLINED)
    val rounded: IconsCategories get() = IconsCategories(Style.ROUND)
    val sharp: IconsCategories get() = IconsCategories(Style.SHARP)
    val twoToned: IconsCategories get() = IconsCategories(Style.TWOTONE)

    /**
     * The style of an icon, which picks its folder on the icons host.
     */
    @Serializable
    enum class Style {
        MAIN, CUSTOM, BASELINE, OUTLINED, ROUND, SHARP, TWOTONE;

        companion object {
            /**
             * The style of a token segment or serialized name ("main", "filled", "round" ...), or
             * null when there is none of that name.
             */
            fun from(value: String?): Style? = when (value?.lowercase()) {
                null -> null
                "filled" -> BASELINE
                "rounded" -> ROUND
                "twotone", "two_tone", "twotoned" -> TWOTONE
                else -> entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            }
        }
    }

    companion object
}

/**
 * The custom icons of the app, kept flat on the icons host under their own names.
 */
@Serializable
class CustomIcons {
    operator fun get(name: String): Icon = Icon(Icons.Style.CUSTOM, "custom", name)

    val chat_round_filled: Icon get() = get("chat_round_filled")
    val favourite_default: Icon get() = get("favourite_default")
    val favourite_selected: Icon get() = get("favourite_selected")
    val flight_2: Icon get() = get("flight_2")
    val gift: Icon get() = get("gift")
    val home: Icon get() = get("home")
    val people: Icon get() = get("people")
    val video_play: Icon get() = get("video_play")
    val wallet: Icon get() = get("wallet")
}
