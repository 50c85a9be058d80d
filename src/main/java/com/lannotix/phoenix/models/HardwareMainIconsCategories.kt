/*
 * Resolves a fixed set of hardware icon names to Icon values for one category name and one style.
 * Each name resolves first to an override in the optional iconMap, and otherwise to a default Icon
 * built from iconStyle, categoryName and the name. The named properties do this for one icon each,
 * and get does it for a string chosen at runtime. equals, hashCode and toString work only on the
 * three constructor values, while jsonElement writes the resolved icons. Serialization goes
 * through HardwareMainIconsCategoriesSerializer, which the class annotation names.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Constructs HardwareMainIconsCategories.
 * @param [categoryName] String.
 *   @param [iconStyle] Icons.Style.
 *   @param [iconMap] Map<String, Icon>.
 */
@Serializable(with = HardwareMainIconsCategoriesSerializer::class)
class HardwareMainIconsCategories(

	val categoryName: String,

	val iconStyle: Icons.Style,

	val iconMap: Map<String, Icon>? = emptyMap(),

	) {
	// Returns the icon for a known name, the iconMap entry first and a default otherwise.
	fun get(name: String): Icon? {
		// The match is exact and case-sensitive, so "TV" or " tv" falls to null. A name that
		// exists only as a key in iconMap also gets null.
		return when (name) {
			"keyboard_hide" -> Icon(iconStyle, categoryName, "keyboard_hide")
			"browser_not_supported" -> Icon(iconStyle, categoryName, "browser_not_supported")
			"headphones" -> Icon(iconStyle, categoryName, "headphones")
			"speaker" -> Icon(iconStyle, categoryName, "speaker")
			"earbuds" -> Icon(iconStyle, categoryName, "earbuds")
			"smartphone" -> Icon(iconStyle, categoryName, "smartphone")
			"tablet_mac" -> Icon(iconStyle, categoryName, "tablet_mac")
			"smart_toy" -> Icon(iconStyle, categoryName, "smart_toy")
			"desktop_windows" -> Icon(iconStyle, categoryName, "desktop_windows")
			"cast_for_education" -> Icon(iconStyle, categoryName, "cast_for_education")
			"keyboard_capslock" -> Icon(iconStyle, categoryName, "keyboard_capslock")
			"headphones_battery" -> Icon(iconStyle, categoryName, "headphones_battery")
			"earbuds_battery" -> Icon(iconStyle, categoryName, "earbuds_battery")
			"laptop" -> Icon(iconStyle, categoryName, "laptop")
			"smart_display" -> Icon(iconStyle, categoryName, "smart_display")
			"memory" -> Icon(iconStyle, categoryName, "memory")
			"browser_updated" -> Icon(iconStyle, categoryName, "browser_updated")
			"phonelink" -> Icon(iconStyle, categoryName, "phonelink")
			"devices_other" -> Icon(iconStyle, categoryName, "devices_other")
			"phonelink_off" -> Icon(iconStyle, categoryName, "phonelink_off")
			"router" -> Icon(iconStyle, categoryName, "router")
			"tablet" -> Icon(iconStyle, categoryName, "tablet")
			"phone_iphone" -> Icon(iconStyle, categoryName, "phone_iphone")
			"keyboard_voice" -> Icon(iconStyle, categoryName, "keyboard_voice")
			"laptop_chromebook" -> Icon(iconStyle, categoryName, "laptop_chromebook")
			"phone_android" -> Icon(iconStyle, categoryName, "phone_android")
			"computer" -> Icon(iconStyle, categoryName, "computer")
			"keyboard_command_key" -> Icon(iconStyle, categoryName, "keyboard_command_key")
			"developer_board_off" -> Icon(iconStyle, categoryName, "developer_board_off")
			"adf_scanner" -> Icon(iconStyle, categoryName, "adf_scanner")
			"smart_screen" -> Icon(iconStyle, categoryName, "smart_screen")
			"watch_off" -> Icon(iconStyle, categoryName, "watch_off")
			"gamepad" -> Icon(iconStyle, categoryName, "gamepad")
			"sensor_occupied" -> Icon(iconStyle, categoryName, "sensor_occupied")
			"speaker_group" -> Icon(iconStyle, categoryName, "speaker_group")
			"developer_board" -> Icon(iconStyle, categoryName, "developer_board")
			"tv" -> Icon(iconStyle, categoryName, "tv")
			"cast" -> Icon(iconStyle, categoryName, "cast")
			"dock" -> Icon(iconStyle, categoryName, "dock")
			"toys" -> Icon(iconStyle, categoryName, "toys")
			"mouse" -> Icon(iconStyle, categoryName, "mouse")
			"start" -> Icon(iconStyle, categoryName, "start")
			"watch" -> Icon(iconStyle, categoryName, "watch")
			"videogame_asset" -> Icon(iconStyle, categoryName, "videogame_asset")
			"keyboard_alt" -> Icon(iconStyle, categoryName, "keyboard_alt")
			"keyboard_tab" -> Icon(iconStyle, categoryName, "keyboard_tab")
			"headset_mic" -> Icon(iconStyle, categoryName, "headset_mic")
			"headset_off" -> Icon(iconStyle, categoryName, "headset_off")
			"point_of_sale" -> Icon(iconStyle, categoryName, "point_of_sale")
			"sim_card" -> Icon(iconStyle, categoryName, "sim_card")
			"videogame_asset_off" -> Icon(iconStyle, categoryName, "videogame_asset_off")
			"keyboard" -> Icon(iconStyle, categoryName, "keyboard")
			"laptop_windows" -> Icon(iconStyle, categoryName, "laptop_windows")
			"cast_connected" -> Icon(iconStyle, categoryName, "cast_connected")
			"power_input" -> Icon(iconStyle, categoryName, "power_input")
			"device_hub" -> Icon(iconStyle, categoryName, "device_hub")
			"headset" -> Icon(iconStyle, categoryName, "headset")
			"security" -> Icon(iconStyle, categoryName, "security")
			"monitor" -> Icon(iconStyle, categoryName, "monitor")
			"desktop_mac" -> Icon(iconStyle, categoryName, "desktop_mac")
			"keyboard_option_key" -> Icon(iconStyle, categoryName, "keyboard_option_key")
			"tablet_android" -> Icon(iconStyle, categoryName, "tablet_android")
			"device_unknown" -> Icon(iconStyle, categoryName, "device_unknown")
			"laptop_mac" -> Icon(iconStyle, categoryName, "laptop_mac")
			"scanner" -> Icon(iconStyle, categoryName, "scanner")
			"connected_tv" -> Icon(iconStyle, categoryName, "connected_tv")
			"keyboard_return" -> Icon(iconStyle, categoryName, "keyboard_return")
			else -> {
				// An unknown name yields null here, so the let below is skipped and iconMap is
				// never read. For a known name, the let looks iconMap up by the default Icon's
				// name property, not by the argument. The named properties look it up by their
				// literal string, so get and the properties agree only while that property matches
				// the string passed to the constructor.
				null
			}
		}?.let { iconMap?.get(it.name) ?: it }
	}

	/**
	 * Every icon property below follows one pattern. It returns the iconMap entry under the
	 * literal icon name when one exists, and otherwise a new Icon from iconStyle, categoryName and
	 * that name. A default is rebuilt on each read, so two reads with no override give two
	 * separate objects.
	 */
	val keyboard_hide: Icon
		get() {
			// A null iconMap and a map that lacks the key both fall through to the default, so
			// null behaves like emptyMap() for every property.
			return iconMap?.get("keyboard_hide")?: Icon(iconStyle, categoryName, "keyboard_hide")
	}
	val browser_not_supported: Icon
		get() {
			// An override is returned exactly as stored. Nothing checks that its style or category
			// match this instance's iconStyle and categoryName.
			return iconMap?.get("browser_not_supported")?: Icon(iconStyle, categoryName, "browser_not_supported")
	}
	val headphones: Icon
		get() {
			return iconMap?.get("headphones")?: Icon(iconStyle, categoryName, "headphones")
	}
	val speaker: Icon
		get() {
			return iconMap?.get("speaker")?: Icon(iconStyle, categoryName, "speaker")
	}
	val earbuds: Icon
		get() {
			return iconMap?.get("earbuds")?: Icon(iconStyle, categoryName, "earbuds")
	}
	val smartphone: Icon
		get() {
			return iconMap?.get("smartphone")?: Icon(iconStyle, categoryName, "smartphone")
	}
	val tablet_mac: Icon
		get() {
			return iconMap?.get("tablet_mac")?: Icon(iconStyle, categoryName, "tablet_mac")
	}
	val smart_toy: Icon
		get() {
			return iconMap?.get("smart_toy")?: Icon(iconStyle, categoryName, "smart_toy")
	}
	val desktop_windows: Icon
		get() {
			return iconMap?.get("desktop_windows")?: Icon(iconStyle, categoryName, "desktop_windows")
	}
	val cast_for_education: Icon
		get() {
			return iconMap?.get("cast_for_education")?: Icon(iconStyle, categoryName, "cast_for_education")
	}
	val keyboard_capslock: Icon
		get() {
			return iconMap?.get("keyboard_capslock")?: Icon(iconStyle, categoryName, "keyboard_capslock")
	}
	val headphones_battery: Icon
		get() {
			return iconMap?.get("headphones_battery")?: Icon(iconStyle, categoryName, "headphones_battery")
	}
	val earbuds_battery: Icon
		get() {
			return iconMap?.get("earbuds_battery")?: Icon(iconStyle, categoryName, "earbuds_battery")
	}
	val laptop: Icon
		get() {
			return iconMap?.get("laptop")?: Icon(iconStyle, categoryName, "laptop")
	}
	val smart_display: Icon
		get() {
			return iconMap?.get("smart_display")?: Icon(iconStyle, categoryName, "smart_display")
	}
	val memory: Icon
		get() {
			return iconMap?.get("memory")?: Icon(iconStyle, categoryName, "memory")
	}
	val browser_updated: Icon
		get() {
			return iconMap?.get("browser_updated")?: Icon(iconStyle, categoryName, "browser_updated")
	}
	val phonelink: Icon
		get() {
			return iconMap?.get("phonelink")?: Icon(iconStyle, categoryName, "phonelink")
	}
	val devices_other: Icon
		get() {
			return iconMap?.get("devices_other")?: Icon(iconStyle, categoryName, "devices_other")
	}
	val phonelink_off: Icon
		get() {
			return iconMap?.get("phonelink_off")?: Icon(iconStyle, categoryName, "phonelink_off")
	}
	val router: Icon
		get() {
			return iconMap?.get("router")?: Icon(iconStyle, categoryName, "router")
	}
	val tablet: Icon
		get() {
			return iconMap?.get("tablet")?: Icon(iconStyle, categoryName, "tablet")
	}
	val phone_iphone: Icon
		get() {
			return iconMap?.get("phone_iphone")?: Icon(iconStyle, categoryName, "phone_iphone")
	}
	val keyboard_voice: Icon
		get() {
			return iconMap?.get("keyboard_voice")?: Icon(iconStyle, categoryName, "keyboard_voice")
	}
	val laptop_chromebook: Icon
		get() {
			return iconMap?.get("laptop_chromebook")?: Icon(iconStyle, categoryName, "laptop_chromebook")
	}
	val phone_android: Icon
		get() {
			return iconMap?.get("phone_android")?: Icon(iconStyle, categoryName, "phone_android")
	}
	val computer: Icon
		get() {
			return iconMap?.get("computer")?: Icon(iconStyle, categoryName, "computer")
	}
	val keyboard_command_key: Icon
		get() {
			return iconMap?.get("keyboard_command_key")?: Icon(iconStyle, categoryName, "keyboard_command_key")
	}
	val developer_board_off: Icon
		get() {
			return iconMap?.get("developer_board_off")?: Icon(iconStyle, categoryName, "developer_board_off")
	}
	val adf_scanner: Icon
		get() {
			return iconMap?.get("adf_scanner")?: Icon(iconStyle, categoryName, "adf_scanner")
	}
	val smart_screen: Icon
		get() {
			return iconMap?.get("smart_screen")?: Icon(iconStyle, categoryName, "smart_screen")
	}
	val watch_off: Icon
		get() {
			return iconMap?.get("watch_off")?: Icon(iconStyle, categoryName, "watch_off")
	}
	val gamepad: Icon
		get() {
			return iconMap?.get("gamepad")?: Icon(iconStyle, categoryName, "gamepad")
	}
	val sensor_occupied: Icon
		get() {
			return iconMap?.get("sensor_occupied")?: Icon(iconStyle, categoryName, "sensor_occupied")
	}
	val speaker_group: Icon
		get() {
			return iconMap?.get("speaker_group")?: Icon(iconStyle, categoryName, "speaker_group")
	}
	val developer_board: Icon
		get() {
			return iconMap?.get("developer_board")?: Icon(iconStyle, categoryName, "developer_board")
	}
	val tv: Icon
		get() {
			// Example: with iconMap = mapOf("tv" to custom), tv returns custom. With mapOf("TV" to
			// custom), the exact-match lookup misses and the default tv Icon is returned.
			return iconMap?.get("tv")?: Icon(iconStyle, categoryName, "tv")
	}
	val cast: Icon
		get() {
			return iconMap?.get("cast")?: Icon(iconStyle, categoryName, "cast")
	}
	val dock: Icon
		get() {
			return iconMap?.get("dock")?: Icon(iconStyle, categoryName, "dock")
	}
	val toys: Icon
		get() {
			return iconMap?.get("toys")?: Icon(iconStyle, categoryName, "toys")
	}
	val mouse: Icon
		get() {
			return iconMap?.get("mouse")?: Icon(iconStyle, categoryName, "mouse")
	}
	val start: Icon
		get() {
			return iconMap?.get("start")?: Icon(iconStyle, categoryName, "start")
	}
	val watch: Icon
		get() {
			return iconMap?.get("watch")?: Icon(iconStyle, categoryName, "watch")
	}
	val videogame_asset: Icon
		get() {
			return iconMap?.get("videogame_asset")?: Icon(iconStyle, categoryName, "videogame_asset")
	}
	val keyboard_alt: Icon
		get() {
			return iconMap?.get("keyboard_alt")?: Icon(iconStyle, categoryName, "keyboard_alt")
	}
	val keyboard_tab: Icon
		get() {
			return iconMap?.get("keyboard_tab")?: Icon(iconStyle, categoryName, "keyboard_tab")
	}
	val headset_mic: Icon
		get() {
			return iconMap?.get("headset_mic")?: Icon(iconStyle, categoryName, "headset_mic")
	}
	val headset_off: Icon
		get() {
			return iconMap?.get("headset_off")?: Icon(iconStyle, categoryName, "headset_off")
	}
	val point_of_sale: Icon
		get() {
			return iconMap?.get("point_of_sale")?: Icon(iconStyle, categoryName, "point_of_sale")
	}
	val sim_card: Icon
		get() {
			return iconMap?.get("sim_card")?: Icon(iconStyle, categoryName, "sim_card")
	}
	val videogame_asset_off: Icon
		get() {
			// The lookup matches the whole key, so an override under "videogame_asset" never
			// applies to this property, nor the reverse.
			return iconMap?.get("videogame_asset_off")?: Icon(iconStyle, categoryName, "videogame_asset_off")
	}
	val keyboard: Icon
		get() {
			return iconMap?.get("keyboard")?: Icon(iconStyle, categoryName, "keyboard")
	}
	val laptop_windows: Icon
		get() {
			return iconMap?.get("laptop_windows")?: Icon(iconStyle, categoryName, "laptop_windows")
	}
	val cast_connected: Icon
		get() {
			return iconMap?.get("cast_connected")?: Icon(iconStyle, categoryName, "cast_connected")
	}
	val power_input: Icon
		get() {
			return iconMap?.get("power_input")?: Icon(iconStyle, categoryName, "power_input")
	}
	val device_hub: Icon
		get() {
			return iconMap?.get("device_hub")?: Icon(iconStyle, categoryName, "device_hub")
	}
	val headset: Icon
		get() {
			return iconMap?.get("headset")?: Icon(iconStyle, categoryName, "headset")
	}
	val security: Icon
		get() {
			return iconMap?.get("security")?: Icon(iconStyle, categoryName, "security")
	}
	val monitor: Icon
		get() {
			return iconMap?.get("monitor")?: Icon(iconStyle, categoryName, "monitor")
	}
	val desktop_mac: Icon
		get() {
			return iconMap?.get("desktop_mac")?: Icon(iconStyle, categoryName, "desktop_mac")
	}
	val keyboard_option_key: Icon
		get() {
			return iconMap?.get("keyboard_option_key")?: Icon(iconStyle, categoryName, "keyboard_option_key")
	}
	val tablet_android: Icon
		get() {
			return iconMap?.get("tablet_android")?: Icon(iconStyle, categoryName, "tablet_android")
	}
	val device_unknown: Icon
		get() {
			return iconMap?.get("device_unknown")?: Icon(iconStyle, categoryName, "device_unknown")
	}
	val laptop_mac: Icon
		get() {
			return iconMap?.get("laptop_mac")?: Icon(iconStyle, categoryName, "laptop_mac")
	}
	val scanner: Icon
		get() {
			return iconMap?.get("scanner")?: Icon(iconStyle, categoryName, "scanner")
	}
	val connected_tv: Icon
		get() {
			return iconMap?.get("connected_tv")?: Icon(iconStyle, categoryName, "connected_tv")
	}
	/**
	 * Adding an icon needs a branch in get, a property here and an entry in jsonElement. If a name
	 * is missing from any one of these, it resolves or serializes differently from the others.
	 */
	val keyboard_return: Icon
		get() {
			return iconMap?.get("keyboard_return")?: Icon(iconStyle, categoryName, "keyboard_return")
	}
	/**
	 * Equality follows the three constructor values, not the resolved icons. An instance with a
	 * null iconMap and one with emptyMap() return the same icon from every property, yet they
	 * compare unequal, because null is not equal to an empty map.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// A null argument or any object that is not a HardwareMainIconsCategories fails this check
		// and is unequal.
		if (other !is HardwareMainIconsCategories) return false

		if (this.categoryName != other.categoryName) return false
		if (this.iconStyle != other.iconStyle) return false
		// Map equality compares key-value pairs, so maps with the same entries count as equal even
		// when their insertion order or map class differs.
		if (this.iconMap != other.iconMap) return false

		return true
	}

	/**
	 * Mixes the same three values that equals compares, so equal instances get equal hashes.
	 */
	override fun hashCode(): Int {
		var result = categoryName.hashCode()
		// Multiplying by 31 before each addition makes the result depend on which field holds
		// which value.
		result = 31 * result + iconStyle.hashCode()
		// A null map adds 0, and an empty map's hashCode is also 0. So null and emptyMap() hash
		// alike while equals still tells them apart. With h as the categoryName hash and s as the
		// iconStyle hash, both give 31 * (31 * h + s).
		result = 31 * result + (iconMap?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints the raw iconMap, not the resolved icons, so defaults never appear and a null map
	 * prints as "null". The labels _name, __style and __map match neither the property names nor
	 * the JSON keys.
	 */
	override fun toString(): String {
		return buildString {
		 	append("HardwareMainIconsCategories(_name=")
			append(categoryName)
			append(", __style=")
			append(iconStyle)
			append(", __map=")
			// The map is rendered through its own toString, so each override shows in whatever
			// form Icon's toString gives.
			append(iconMap)
			append(")")
		}
	}

	/**
	 * Writes categoryName under "name" and the style's name under "_style". It then adds one entry
	 * per icon property, keyed by the icon name, holding that property's resolved Icon through its
	 * own jsonElement. Because it reads the properties, an override replaces the default in the
	 * output, iconMap keys that no property reads are dropped, and the raw map is never written.
	 * mapOf keeps insertion order, so keys come out in the listed order, and a key listed twice
	 * would keep only its last value.
	 */
	internal fun jsonElement(): JsonElement =
		JsonObject(mapOf(
		"name" to JsonPrimitive(categoryName),
		"_style" to JsonPrimitive(this.iconStyle.name),
		"tv" to this.tv.jsonElement(),
		"smartphone" to this.smartphone.jsonElement(),
		"tablet_mac" to this.tablet_mac.jsonElement(),
		"sim_card" to this.sim_card.jsonElement(),
		"headphones" to this.headphones.jsonElement(),
		"laptop" to this.laptop.jsonElement(),
		"headset_mic" to this.headset_mic.jsonElement(),
		"cast" to this.cast.jsonElement(),
		"tablet" to this.tablet.jsonElement(),
		"mouse" to this.mouse.jsonElement(),
		"desktop_mac" to this.desktop_mac.jsonElement(),
		"router" to this.router.jsonElement(),
		"keyboard_command_key" to this.keyboard_command_key.jsonElement(),
		"device_hub" to this.device_hub.jsonElement(),
		"scanner" to this.scanner.jsonElement(),
		"point_of_sale" to this.point_of_sale.jsonElement(),
		"smart_toy" to this.smart_toy.jsonElement(),
		"videogame_asset_off" to this.videogame_asset_off.jsonElement(),
		"connected_tv" to this.connected_tv.jsonElement(),
		"cast_connected" to this.cast_connected.jsonElement(),
		"developer_board_off" to this.developer_board_off.jsonElement(),
		"dock" to this.dock.jsonElement(),
		"device_unknown" to this.device_unknown.jsonElement(),
		"earbuds" to this.earbuds.jsonElement(),
		"speaker_group" to this.speaker_group.jsonElement(),
		"headphones_battery" to this.headphones_battery.jsonElement(),
		"keyboard_alt" to this.keyboard_alt.jsonElement(),
		"headset_off" to this.headset_off.jsonElement(),
		"sensor_occupied" to this.sensor_occupied.jsonElement(),
		"cast_for_education" to this.cast_for_education.jsonElement(),
		"watch_off" to this.watch_off.jsonElement(),
		"developer_board" to this.developer_board.jsonElement(),
		"laptop_chromebook" to this.laptop_chromebook.jsonElement(),
		"gamepad" to this.gamepad.jsonElement(),
		"speaker" to this.speaker.jsonElement(),
		"phone_iphone" to this.phone_iphone.jsonElement(),
		"power_input" to this.power_input.jsonElement(),
		"keyboard_hide" to this.keyboard_hide.jsonElement(),
		"memory" to this.memory.jsonElement(),
		"tablet_android" to this.tablet_android.jsonElement(),
		"keyboard_tab" to this.keyboard_tab.jsonElement(),
		"keyboard_return" to this.keyboard_return.jsonElement(),
		"browser_updated" to this.browser_updated.jsonElement(),
		"keyboard_capslock" to this.keyboard_capslock.jsonElement(),
		"laptop_windows" to this.laptop_windows.jsonElement(),
		"security" to this.security.jsonElement(),
		"computer" to this.computer.jsonElement(),
		"devices_other" to this.devices_other.jsonElement(),
		"desktop_windows" to this.desktop_windows.jsonElement(),
		"phonelink" to this.phonelink.jsonElement(),
		"browser_not_supported" to this.browser_not_supported.jsonElement(),
		"smart_display" to this.smart_display.jsonElement(),
		"keyboard" to this.keyboard.jsonElement(),
		"toys" to this.toys.jsonElement(),
		"headset" to this.headset.jsonElement(),
		"start" to this.start.jsonElement(),
		"keyboard_voice" to this.keyboard_voice.jsonElement(),
		"monitor" to this.monitor.jsonElement(),
		"laptop_mac" to this.laptop_mac.jsonElement(),
		"adf_scanner" to this.adf_scanner.jsonElement(),
		"phonelink_off" to this.phonelink_off.jsonElement(),
		"phone_android" to this.phone_android.jsonElement(),
		"watch" to this.watch.jsonElement(),
		"smart_screen" to this.smart_screen.jsonElement(),
		"videogame_asset" to this.videogame_asset.jsonElement(),
		"earbuds_battery" to this.earbuds_battery.jsonElement(),
		"keyboard_option_key" to this.keyboard_option_key.jsonElement(),
		)
		)

	/**
	 * The companion is empty and adds no members. It still gives
	 * HardwareMainIconsCategories.Companion as a receiver that extension functions can target.
	 */
	companion object {
	}
}
