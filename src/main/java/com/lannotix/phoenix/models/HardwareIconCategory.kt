/*
 * Maps a fixed list of hardware icon names to Icon values for one category whose name and style
 * are read from JSON. kotlinx.serialization fills the two private properties from the "name" and
 * "_style" keys. The get operator then builds an Icon from that style, the category name and the
 * requested icon name. Names not on the list give null, so a caller writes category["tv"] and must
 * handle absence.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer still reads and writes the private constructor properties. Note that
 * the style key keeps its leading underscore ("_style") while the name key does not ("name").
 */
@Serializable
data class HardwareIconCategory(
    @SerialName("name") private val _name: String,
    @SerialName("_style") private val _style: Icons.Style
) {
    /**
     * Builds a new Icon on every call rather than returning a stored one. Matching is exact and
     * case-sensitive, so "TV" or " tv" returns null. Example: get("router") returns Icon(_style,
     * _name, "router"), passing the requested string straight through as the third argument, while
     * get("printer") falls to the else branch and returns null.
     */
    operator fun get(name: String): Icon? {
        // Every branch has the same body, so the when only checks whether the name is on the
        // accepted list. Supporting a new icon means adding one more branch with that exact
        // string; leaving it out makes lookups for it return null without any error.
        return when (name) {
            "browser_not_supported" -> Icon(_style, _name, name)
            "browser_updated" -> Icon(_style, _name, name)
            "dock" -> Icon(_style, _name, name)
            "gamepad" -> Icon(_style, _name, name)
            "watch" -> Icon(_style, _name, name)
            "device_unknown" -> Icon(_style, _name, name)
            "headphones" -> Icon(_style, _name, name)
            "headphones_battery" -> Icon(_style, _name, name)
            "speaker" -> Icon(_style, _name, name)
            "speaker_group" -> Icon(_style, _name, name)
            "tv" -> Icon(_style, _name, name)
            "connected_tv" -> Icon(_style, _name, name)
            "desktop_mac" -> Icon(_style, _name, name)
            "desktop_windows" -> Icon(_style, _name, name)
            "computer" -> Icon(_style, _name, name)
            "devices_other" -> Icon(_style, _name, name)
            "device_hub" -> Icon(_style, _name, name)
            "memory" -> Icon(_style, _name, name)
            "cast_for_education" -> Icon(_style, _name, name)
            "cast" -> Icon(_style, _name, name)
            "cast_connected" -> Icon(_style, _name, name)
            "adf_scanner" -> Icon(_style, _name, name)
            "keyboard_arrow_left" -> Icon(_style, _name, name)
            "tablet_android" -> Icon(_style, _name, name)
            "tablet_mac" -> Icon(_style, _name, name)
            "smartphone" -> Icon(_style, _name, name)
            "phone_android" -> Icon(_style, _name, name)
            "phone_iphone" -> Icon(_style, _name, name)
            "smart_screen" -> Icon(_style, _name, name)
            "smart_display" -> Icon(_style, _name, name)
            "toys" -> Icon(_style, _name, name)
            "router" -> Icon(_style, _name, name)
            "scanner" -> Icon(_style, _name, name)
            "point_of_sale" -> Icon(_style, _name, name)
            "security" -> Icon(_style, _name, name)
            "keyboard" -> Icon(_style, _name, name)
            "keyboard_arrow_up" -> Icon(_style, _name, name)
            "keyboard_arrow_down" -> Icon(_style, _name, name)
            "keyboard_arrow_right" -> Icon(_style, _name, name)
            "keyboard_command_key" -> Icon(_style, _name, name)
            "keyboard_control_key" -> Icon(_style, _name, name)
            "keyboard_capslock" -> Icon(_style, _name, name)
            "keyboard_double_arrow_up" -> Icon(_style, _name, name)
            "keyboard_double_arrow_down" -> Icon(_style, _name, name)
            "keyboard_double_arrow_left" -> Icon(_style, _name, name)
            "keyboard_double_arrow_right" -> Icon(_style, _name, name)
            "keyboard_backspace" -> Icon(_style, _name, name)
            "keyboard_option_key" -> Icon(_style, _name, name)
            "keyboard_alt" -> Icon(_style, _name, name)
            "keyboard_return" -> Icon(_style, _name, name)
            "keyboard_tab" -> Icon(_style, _name, name)
            "pallet" -> Icon(_style, _name, name)
            "trolley" -> Icon(_style, _name, name)
            "phonelink_off" -> Icon(_style, _name, name)
            "phonelink" -> Icon(_style, _name, name)
            "conveyor_belt" -> Icon(_style, _name, name)
            "forklift" -> Icon(_style, _name, name)
            "sim_card" -> Icon(_style, _name, name)
            "watch_off" -> Icon(_style, _name, name)
            "laptop_mac" -> Icon(_style, _name, name)
            "laptop_chromebook" -> Icon(_style, _name, name)
            "laptop_windows" -> Icon(_style, _name, name)
            "laptop" -> Icon(_style, _name, name)
            "mouse" -> Icon(_style, _name, name)
            "videogame_asset_off" -> Icon(_style, _name, name)
            "videogame_asset" -> Icon(_style, _name, name)
            "monitor" -> Icon(_style, _name, name)
            "front_loader" -> Icon(_style, _name, name)
            "power_input" -> Icon(_style, _name, name)
            "headset" -> Icon(_style, _name, name)
            "headset_mic" -> Icon(_style, _name, name)
            "headset_off" -> Icon(_style, _name, name)
            "developer_board" -> Icon(_style, _name, name)
            "developer_board_off" -> Icon(_style, _name, name)
            "earbuds" -> Icon(_style, _name, name)
            "earbuds_battery" -> Icon(_style, _name, name)
            "home_max" -> Icon(_style, _name, name)
            "home_mini" -> Icon(_style, _name, name)
            "tablet" -> Icon(_style, _name, name)
            "start" -> Icon(_style, _name, name)
            "keyboard_hide" -> Icon(_style, _name, name)
            "smart_toy" -> Icon(_style, _name, name)
            "keyboard_voice" -> Icon(_style, _name, name)
            else -> null
        }
    }
}
