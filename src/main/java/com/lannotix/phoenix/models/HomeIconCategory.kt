/*
 * Names an icon category by its name and style and looks icons up by name within it. The lookup
 * accepts a fixed set of 33 icon names and builds an Icon from the category's style, the
 * category's name and the requested name. Any other name yields null.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties lack defaults, so decoding fails if either key is missing. _name is read from
 * the JSON key "name", while _style keeps the key "_style".
 */
@Serializable
data class HomeIconCategory(
  @SerialName("name")
  val _name: String,
  @SerialName("_style")
  val _style: Icons.Style,
) {
  /**
   * Every matching branch builds the same Icon, so the when only checks whether the name is in the
   * set. Matching is exact and case-sensitive: category["sunny"] returns Icon(_style, _name,
   * "sunny"), but "Sunny" or "sunny " returns null.
   */
  operator fun get(name: String): Icon? = when (name) {
    "snowing" -> Icon(_style, _name, name)
    "broadcast_on_home" -> Icon(_style, _name, name)
    "roller_shades" -> Icon(_style, _name, name)
    "blinds" -> Icon(_style, _name, name)
    "roller_shades_closed" -> Icon(_style, _name, name)
    "nest_cam_wired_stand" -> Icon(_style, _name, name)
    "sunny_snowing" -> Icon(_style, _name, name)
    "electric_meter" -> Icon(_style, _name, name)
    "oil_barrel" -> Icon(_style, _name, name)
    "sensor_window" -> Icon(_style, _name, name)
    "vertical_shades_closed" -> Icon(_style, _name, name)
    "propane" -> Icon(_style, _name, name)
    "cloudy_snowing" -> Icon(_style, _name, name)
    "shield_moon" -> Icon(_style, _name, name)
    "solar_power" -> Icon(_style, _name, name)
    "sensor_occupied" -> Icon(_style, _name, name)
    "curtains_closed" -> Icon(_style, _name, name)
    "foggy" -> Icon(_style, _name, name)
    "sunny" -> Icon(_style, _name, name)
    "mode_fan_off" -> Icon(_style, _name, name)
    "heat_pump" -> Icon(_style, _name, name)
    "curtains" -> Icon(_style, _name, name)
    "vertical_shades" -> Icon(_style, _name, name)
    "propane_tank" -> Icon(_style, _name, name)
    "energy_savings_leaf" -> Icon(_style, _name, name)
    "wind_power" -> Icon(_style, _name, name)
    "sensor_door" -> Icon(_style, _name, name)
    "electric_bolt" -> Icon(_style, _name, name)
    "auto_mode" -> Icon(_style, _name, name)
    "gas_meter" -> Icon(_style, _name, name)
    "broadcast_on_personal" -> Icon(_style, _name, name)
    "shelves" -> Icon(_style, _name, name)
    "blinds_closed" -> Icon(_style, _name, name)
    else -> null
  }
}
