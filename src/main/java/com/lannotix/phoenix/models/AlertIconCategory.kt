/*
 * Serializable alert icon category holding a name (serialized as "name") and a style, which builds
 * Icons on demand by name.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlertIconCategory(
  @SerialName("name")
  val _name: String,
  val _style: Icons.Style,
) {
  /**
   * Seven names map to a new Icon with this category's style and name; any other name, such as
   * "info", returns null.
   */
  operator fun get(name: String): Icon? {
    return when (name) {
      "auto_delete" -> Icon(style = _style, category = _name, name)
      "error" -> Icon(style = _style, category = _name, name)
      "error_outline" -> Icon(style = _style, category = _name, name)
      "add_alert" -> Icon(style = _style, category = _name, name)
      "warning" -> Icon(style = _style, category = _name, name)
      "notification_important" -> Icon(style = _style, category = _name, name)
      "warning_amber" -> Icon(style = _style, category = _name, name)
      else -> null
    }
  }

  /**
   * Prints the name and style only.
   */
  override fun toString(): String {
    return "AlertIconCategory(_name=$_name, _style=$_style)"
  }

}
