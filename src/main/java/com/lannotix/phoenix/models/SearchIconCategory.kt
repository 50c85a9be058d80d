/*
 * Describes a named icon category with a fixed icon style, serialized with kotlinx.serialization,
 * and resolves icon names within it to Icon values. The indexing operator is the only behaviour.
 * Each Icon it builds carries this category's name and style, so every icon from one category
 * shares both.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The category name is stored in the JSON field "name" rather than "_name". The style keeps its
 * property name "_style" as its key.
 */
@Serializable
data class SearchIconCategory(@SerialName("name") val _name: String, val _style: Icons.Style) {
  /**
   * Matches the name exactly and case-sensitively against 29 literals. Every match builds a new
   * Icon from the same three values. Any other name yields null. For example, a category "home"
   * with style s gives get("bed") = Icon(style = s, category = "home", name = "bed"), while
   * get("Bed") returns null.
   */
  operator fun get(name: String): Icon? =
    when (name) {
      "table_bar" -> Icon(style = _style, category = _name, name = name)
      "door_sliding" -> Icon(style = _style, category = _name, name = name)
      "bathroom" -> Icon(style = _style, category = _name, name = name)
      "camera_indoor" -> Icon(style = _style, category = _name, name = name)
      "door_back" -> Icon(style = _style, category = _name, name = name)
      "coffee" -> Icon(style = _style, category = _name, name = name)
      "dining" -> Icon(style = _style, category = _name, name = name)
      "garage" -> Icon(style = _style, category = _name, name = name)
      "bedroom_parent" -> Icon(style = _style, category = _name, name = name)
      "living" -> Icon(style = _style, category = _name, name = name)
      "shower" -> Icon(style = _style, category = _name, name = name)
      "bedroom_child" -> Icon(style = _style, category = _name, name = name)
      "window" -> Icon(style = _style, category = _name, name = name)
      "bedroom_baby" -> Icon(style = _style, category = _name, name = name)
      "door_front" -> Icon(style = _style, category = _name, name = name)
      "blender" -> Icon(style = _style, category = _name, name = name)
      "camera_outdoor" -> Icon(style = _style, category = _name, name = name)
      "bed" -> Icon(style = _style, category = _name, name = name)
      "feed" -> Icon(style = _style, category = _name, name = name)
      "yard" -> Icon(style = _style, category = _name, name = name)
      "chair" -> Icon(style = _style, category = _name, name = name)
      "light" -> Icon(style = _style, category = _name, name = name)
      "manage_search" -> Icon(style = _style, category = _name, name = name)
      "podcasts" -> Icon(style = _style, category = _name, name = name)
      "table_restaurant" -> Icon(style = _style, category = _name, name = name)
      "doorbell" -> Icon(style = _style, category = _name, name = name)
      "chair_alt" -> Icon(style = _style, category = _name, name = name)
      "flatware" -> Icon(style = _style, category = _name, name = name)
      "coffee_maker" -> Icon(style = _style, category = _name, name = name)
      else -> null
    }
}
