/*
 * Builds Icon objects for a fixed list of navigation icon names, each using this category's style
 * and name, and returns null for any other name. Icons are created on each lookup and not cached,
 * so two lookups of the same name give separate instances. Equality, hashing and toString use only
 * _name and _style. When serialized, _name is written under the key "name" and _style under its
 * own property name.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NavigationIconCategory(
  @SerialName("name") private val _name: String,
  private val _style: Icons.Style,
) {
  /**
   * Indexing operator, so category["menu"] returns Icon(_style, _name, "menu"). Every listed
   * branch passes the same arguments, so only whether the name is in the list matters. Matching is
   * exact and case-sensitive: "Menu" or "menu " fall through to null.
   */
  operator fun get(name: String): Icon? {
    return when (name) {
      "arrow_right" -> {
        Icon(_style, _name, name)
      }
      "arrow_back" -> {
        Icon(_style, _name, name)
      }
      "arrow_left" -> {
        Icon(_style, _name, name)
      }
      "menu_open" -> {
        Icon(_style, _name, name)
      }
      "legend_toggle" -> {
        Icon(_style, _name, name)
      }
      "cancel" -> {
        Icon(_style, _name, name)
      }
      "add_home_work" -> {
        Icon(_style, _name, name)
      }
      "arrow_downward" -> {
        Icon(_style, _name, name)
      }
      "subdirectory_arrow_right" -> {
        Icon(_style, _name, name)
      }
      "assistant_navigation" -> {
        Icon(_style, _name, name)
      }
      "offline_share" -> {
        Icon(_style, _name, name)
      }
      "arrow_back_ios" -> {
        Icon(_style, _name, name)
      }
      "fullscreen_exit" -> {
        Icon(_style, _name, name)
      }
      "expand_less" -> {
        Icon(_style, _name, name)
      }
      "expand_more" -> {
        Icon(_style, _name, name)
      }
      "arrow_drop_down" -> {
        Icon(_style, _name, name)
      }
      "maps_home_work" -> {
        Icon(_style, _name, name)
      }
      "arrow_drop_up" -> {
        Icon(_style, _name, name)
      }
      "first_page" -> {
        Icon(_style, _name, name)
      }
      "campaign" -> {
        Icon(_style, _name, name)
      }
      "apps" -> {
        Icon(_style, _name, name)
      }
      "east" -> {
        Icon(_style, _name, name)
      }
      "menu" -> {
        Icon(_style, _name, name)
      }
      "west" -> {
        Icon(_style, _name, name)
      }
      "arrow_upward" -> {
        Icon(_style, _name, name)
      }
      "check" -> {
        Icon(_style, _name, name)
      }
      "close" -> {
        Icon(_style, _name, name)
      }
      "north" -> {
        Icon(_style, _name, name)
      }
      "south" -> {
        Icon(_style, _name, name)
      }
      "fullscreen" -> {
        Icon(_style, _name, name)
      }
      "arrow_forward_ios" -> {
        Icon(_style, _name, name)
      }
      "waterfall_chart" -> {
        Icon(_style, _name, name)
      }
      "more_horiz" -> {
        Icon(_style, _name, name)
      }
      "arrow_back_ios_new" -> {
        Icon(_style, _name, name)
      }
      "chevron_left" -> {
        Icon(_style, _name, name)
      }
      "unfold_less" -> {
        Icon(_style, _name, name)
      }
      "unfold_more" -> {
        Icon(_style, _name, name)
      }
      "expand_circle_down" -> {
        Icon(_style, _name, name)
      }
      "chevron_right" -> {
        Icon(_style, _name, name)
      }
      "south_east" -> {
        Icon(_style, _name, name)
      }
      "south_west" -> {
        Icon(_style, _name, name)
      }
      "north_east" -> {
        Icon(_style, _name, name)
      }
      "north_west" -> {
        Icon(_style, _name, name)
      }
      "apps_outage" -> {
        Icon(_style, _name, name)
      }
      "pivot_table_chart" -> {
        Icon(_style, _name, name)
      }
      "app_settings_alt" -> {
        Icon(_style, _name, name)
      }
      "refresh" -> {
        Icon(_style, _name, name)
      }
      "assistant_direction" -> {
        Icon(_style, _name, name)
      }
      "double_arrow" -> {
        Icon(_style, _name, name)
      }
      "payments" -> {
        Icon(_style, _name, name)
      }
      "arrow_forward" -> {
        Icon(_style, _name, name)
      }
      "switch_right" -> {
        Icon(_style, _name, name)
      }
      "subdirectory_arrow_left" -> {
        Icon(_style, _name, name)
      }
      "more_vert" -> {
        Icon(_style, _name, name)
      }
      "arrow_drop_down_circle" -> {
        Icon(_style, _name, name)
      }
      "last_page" -> {
        Icon(_style, _name, name)
      }
      "home_work" -> {
        Icon(_style, _name, name)
      }
      "switch_left" -> {
        Icon(_style, _name, name)
      }
      else -> {
        null
      }
    }
  }

  /**
   * Written by hand because this is not a data class. Two categories with equal _name and _style
   * are equal even when they are separate instances.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NavigationIconCategory) {
      return false
    }
    if (_name != other._name) {
      return false
    }
    if (_style != other._style) {
      return false
    }
    return true
  }

  /**
   * Uses the same two fields as equals, so equal categories always hash alike. The previous hash
   * is multiplied by 31 before adding the style hash.
   */
  override fun hashCode(): Int {
    var result = _name.hashCode()
    result = 31 * result + _style.hashCode()
    return result
  }

  /**
   * Prints the underscored property names as they are declared.
   */
  override fun toString(): String {
    return "NavigationIconCategory(_name=$_name, _style=$_style)"
  }
}
