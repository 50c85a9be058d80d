/*
 * Resolves a fixed set of named navigation icons for one category and style, preferring any entry
 * supplied in __map and otherwise building a default Icon tagged with this object's _name and
 * __style. Each icon property does its own lookup on every read. get(name) offers the same
 * resolution by string. arrow_back_platform picks between two of those properties using the
 * platform reported by DesignTokens at call time. jsonElement flattens the category name, the
 * style and every resolved icon into one JSON object. Nothing is mutated after construction, so
 * results depend only on the constructor values and, for the platform property, on DesignTokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tokens.DesignTokens

/**
 * Serialization is delegated to NavigationMainIconsCategoriesSerializer rather than generated.
 * Because the icons are computed getters, the data-class equals, hashCode and copy cover only
 * _name, __style and __map. __map defaults to an empty map, and an explicit null behaves the same
 * through the ?. lookups: every icon then falls through to a default built from _name and __style.
 */
@Serializable(with = NavigationMainIconsCategoriesSerializer::class)
data class NavigationMainIconsCategories(
  val _name: String,
  val __style: Icons.Style,
  val __map: Map<String, Icon>? = mapOf()
) {
  /**
   * Every icon getter follows this pattern and has no cache, so each read without a map entry
   * constructs a new Icon. For example, with _name "navigation" and __map null, arrow_back yields
   * Icon(name="arrow_back", style=__style, category="navigation"). A map entry is returned exactly
   * as stored, even if its own name, style or category differ from this object's.
   */
  val arrow_back: Icon
    get() = __map?.get("arrow_back") ?: Icon(name= "arrow_back", style= __style, category= _name)

  /**
   * The lookup key is the string literal, not the property name. Renaming the property without
   * changing the literal keeps the old key, and a typo in the literal silently disables overrides
   * for that icon.
   */
  val arrow_back_ios: Icon
    get() = __map?.get("arrow_back_ios") ?: Icon(name= "arrow_back_ios", style= __style, category= _name)

  /**
   * The platform check is an exact, case-sensitive comparison with "ios" and runs on every read,
   * so a platform change in DesignTokens is seen immediately. Any other value falls back to
   * arrow_back. Because it delegates to the two getters, __map overrides for either key still
   * apply. It has no case in get() and no entry in jsonElement, so it cannot be fetched by name
   * and is never serialized.
   */
  val arrow_back_platform: Icon
    get() = if(DesignTokens.getPlatform() == "ios") this.arrow_back_ios else this.arrow_back

  val arrow_downward: Icon
    get() = __map?.get("arrow_downward") ?: Icon(name= "arrow_downward", style= __style, category= _name)

  val arrow_drop_down: Icon
    get() = __map?.get("arrow_drop_down") ?: Icon(name= "arrow_drop_down", style= __style, category= _name)

  val arrow_drop_down_circle: Icon
    get() = __map?.get("arrow_drop_down_circle") ?: Icon(name= "arrow_drop_down_circle", style= __style, category= _name)

  val arrow_drop_up: Icon
    get() = __map?.get("arrow_drop_up") ?: Icon(name= "arrow_drop_up", style= __style, category= _name)

  val arrow_forward: Icon
    get() = __map?.get("arrow_forward") ?: Icon(name= "arrow_forward", style= __style, category= _name)

  /**
   * This is the second iOS-specific variant, but unlike arrow_back_ios it has no
   * platform-switching companion property. Callers that want the platform-appropriate forward
   * arrow must choose between it and arrow_forward themselves.
   */
  val arrow_forward_ios: Icon
    get() = __map?.get("arrow_forward_ios") ?: Icon(name= "arrow_forward_ios", style= __style, category= _name)

  val arrow_left: Icon
    get() = __map?.get("arrow_left") ?: Icon(name= "arrow_left", style= __style, category= _name)

  val arrow_right: Icon
    get() = __map?.get("arrow_right") ?: Icon(name= "arrow_right", style= __style, category= _name)

  /**
   * The key includes the "_1" suffix and is looked up independently of "arrow_right". An override
   * for one never affects the other.
   */
  val arrow_right_1: Icon
    get() = __map?.get("arrow_right_1") ?: Icon(name= "arrow_right_1", style= __style, category= _name)

  val arrow_upward: Icon
    get() = __map?.get("arrow_upward") ?: Icon(name= "arrow_upward", style= __style, category= _name)

  val assistant_direction: Icon
    get() = __map?.get("assistant_direction") ?: Icon(name= "assistant_direction", style= __style, category= _name)

  val campaign: Icon
    get() = __map?.get("campaign") ?: Icon(name= "campaign", style= __style, category= _name)

  /**
   * The name "cancel" is shared with nothing else here, while "close" below is a separate key.
   * Overriding one in __map leaves the other on its default.
   */
  val cancel: Icon
    get() = __map?.get("cancel") ?: Icon(name= "cancel", style= __style, category= _name)

  val check: Icon
    get() = __map?.get("check") ?: Icon(name= "check", style= __style, category= _name)

  val chevron_left: Icon
    get() = __map?.get("chevron_left") ?: Icon(name= "chevron_left", style= __style, category= _name)

  val chevron_right: Icon
    get() = __map?.get("chevron_right") ?: Icon(name= "chevron_right", style= __style, category= _name)

  val close: Icon
    get() = __map?.get("close") ?: Icon(name= "close", style= __style, category= _name)

  val double_arrow: Icon
    get() = __map?.get("double_arrow") ?: Icon(name= "double_arrow", style= __style, category= _name)

  val expand_circle_down: Icon
    get() = __map?.get("expand_circle_down") ?: Icon(name= "expand_circle_down", style= __style, category= _name)

  val first_page: Icon
    get() = __map?.get("first_page") ?: Icon(name= "first_page", style= __style, category= _name)

  val fullscreen: Icon
    get() = __map?.get("fullscreen") ?: Icon(name= "fullscreen", style= __style, category= _name)

  val fullscreen_exit: Icon
    get() = __map?.get("fullscreen_exit") ?: Icon(name= "fullscreen_exit", style= __style, category= _name)

  val home_work: Icon
    get() = __map?.get("home_work") ?: Icon(name= "home_work", style= __style, category= _name)

  /**
   * The keyboard_ and plain arrow variants, such as keyboard_arrow_down and arrow_downward, are
   * distinct keys. Each needs its own __map entry to be overridden.
   */
  val keyboard_arrow_down: Icon
    get() = __map?.get("keyboard_arrow_down") ?: Icon(name= "keyboard_arrow_down", style= __style, category= _name)

  val keyboard_arrow_up: Icon
    get() = __map?.get("keyboard_arrow_up") ?: Icon(name= "keyboard_arrow_up", style= __style, category= _name)

  val keyboard_backspace: Icon
    get() = __map?.get("keyboard_backspace") ?: Icon(name= "keyboard_backspace", style= __style, category= _name)

  val keyboard_double_arrow_down: Icon
    get() = __map?.get("keyboard_double_arrow_down") ?: Icon(name= "keyboard_double_arrow_down", style= __style, category= _name)

  val keyboard_double_arrow_left: Icon
    get() = __map?.get("keyboard_double_arrow_left") ?: Icon(name= "keyboard_double_arrow_left", style= __style, category= _name)

  val keyboard_double_arrow_right: Icon
    get() = __map?.get("keyboard_double_arrow_right") ?: Icon(name= "keyboard_double_arrow_right", style= __style, category= _name)

  val keyboard_double_arrow_up: Icon
    get() = __map?.get("keyboard_double_arrow_up") ?: Icon(name= "keyboard_double_arrow_up", style= __style, category= _name)

  val last_page: Icon
    get() = __map?.get("last_page") ?: Icon(name= "last_page", style= __style, category= _name)

  val legend_toggle: Icon
    get() = __map?.get("legend_toggle") ?: Icon(name= "legend_toggle", style= __style, category= _name)

  /**
   * "menu" and "menu_open" resolve separately. Supplying only one in __map leaves the other as a
   * default Icon built from this category and style.
   */
  val menu: Icon
    get() = __map?.get("menu") ?: Icon(name= "menu", style= __style, category= _name)

  val menu_open: Icon
    get() = __map?.get("menu_open") ?: Icon(name= "menu_open", style= __style, category= _name)

  val more_horiz: Icon
    get() = __map?.get("more_horiz") ?: Icon(name= "more_horiz", style= __style, category= _name)

  val more_vert: Icon
    get() = __map?.get("more_vert") ?: Icon(name= "more_vert", style= __style, category= _name)

  val offline_share: Icon
    get() = __map?.get("offline_share") ?: Icon(name= "offline_share", style= __style, category= _name)

  val pivot_table_chart: Icon
    get() = __map?.get("pivot_table_chart") ?: Icon(name= "pivot_table_chart", style= __style, category= _name)

  val refresh: Icon
    get() = __map?.get("refresh") ?: Icon(name= "refresh", style= __style, category= _name)

  /**
   * The three star icons are independent entries. star_half and star_outline do not derive from
   * star, even when star is overridden in __map.
   */
  val star: Icon
    get() = __map?.get("star") ?: Icon(name= "star", style= __style, category= _name)

  val star_half: Icon
    get() = __map?.get("star_half") ?: Icon(name= "star_half", style= __style, category= _name)

  val star_outline: Icon
    get() = __map?.get("star_outline") ?: Icon(name= "star_outline", style= __style, category= _name)

  val subdirectory_arrow_left: Icon
    get() = __map?.get("subdirectory_arrow_left") ?: Icon(name= "subdirectory_arrow_left", style= __style, category= _name)

  val subdirectory_arrow_right: Icon
    get() = __map?.get("subdirectory_arrow_right") ?: Icon(name= "subdirectory_arrow_right", style= __style, category= _name)

  val switch_left: Icon
    get() = __map?.get("switch_left") ?: Icon(name= "switch_left", style= __style, category= _name)

  val switch_right: Icon
    get() = __map?.get("switch_right") ?: Icon(name= "switch_right", style= __style, category= _name)

  val unfold_less: Icon
    get() = __map?.get("unfold_less") ?: Icon(name= "unfold_less", style= __style, category= _name)

  val unfold_more: Icon
    get() = __map?.get("unfold_more") ?: Icon(name= "unfold_more", style= __style, category= _name)

  /**
   * This is the last getter that passes __style and _name without a qualifier. The four that
   * follow write this. explicitly, which resolves to the same constructor properties and behaves
   * identically.
   */
  val waterfall_chart: Icon
    get() = __map?.get("waterfall_chart") ?: Icon(name= "waterfall_chart", style= __style, category= _name)


  /**
   * The explicit this. refers to the same values as the unqualified form above. No local variable
   * or parameter shadows __style or _name here.
   */
  val apps: Icon
    get() = __map?.get("apps") ?: Icon(name= "apps", style= this.__style, category= this._name)

  val apps_outage: Icon
    get() = __map?.get("apps_outage") ?: Icon(name= "apps_outage", style= this.__style, category= this._name)

  val payments: Icon
    get() = __map?.get("payments") ?: Icon(name= "payments", style= this.__style, category= this._name)

  /**
   * Any icon added after this one must also get a matching case in get() and an entry in
   * jsonElement. Otherwise get() returns null for its name and the JSON output omits it, while the
   * property itself still works.
   */
  val app_settings_alt: Icon
    get() = __map?.get("app_settings_alt") ?: Icon(name= "app_settings_alt", style= this.__style, category= this._name)

  /** Returns the icon for a known name, the __map entry first and a fresh icon otherwise. */
  operator fun get(name: String): Icon? {
    // Matching is exact and case-sensitive, and unknown names return null instead of throwing.
    // A new icon property needs its own case here, or get() will return null for it.
    return when(name) {
      "arrow_back" -> Icon(name= name, style= __style, category= _name)
      "arrow_back_ios" -> Icon(name= name, style= __style, category= _name)
      "arrow_left" -> Icon(name= name, style= __style, category= _name)
      "arrow_downward" -> Icon(name= name, style= __style, category= _name)
      "arrow_drop_down" -> Icon(name= name, style= __style, category= _name)
      "keyboard_arrow_down" -> Icon(name= name, style= __style, category= _name)
      "keyboard_arrow_up" -> Icon(name= name, style= __style, category= _name)
      "arrow_drop_up" -> Icon(name= name, style= __style, category= _name)
      "arrow_drop_down_circle" -> Icon(name= name, style= __style, category= _name)
      "arrow_right" -> Icon(name= name, style= __style, category= _name)
      "arrow_forward" -> Icon(name= name, style= __style, category= _name)
      "arrow_upward" -> Icon(name= name, style= __style, category= _name)
      "arrow_forward_ios" -> Icon(name= name, style= __style, category= _name)
      "arrow_right_1" -> Icon(name= name, style= __style, category= _name)
      "first_page" -> Icon(name= name, style= __style, category= _name)
      "last_page" -> Icon(name= name, style= __style, category= _name)
      "keyboard_double_arrow_down" -> Icon(name= name, style= __style, category= _name)
      "keyboard_double_arrow_up" -> Icon(name= name, style= __style, category= _name)
      "keyboard_double_arrow_left" -> Icon(name= name, style= __style, category= _name)
      "keyboard_double_arrow_right" -> Icon(name= name, style= __style, category= _name)
      "keyboard_backspace" -> Icon(name= name, style= __style, category= _name)
      "subdirectory_arrow_left" -> Icon(name= name, style= __style, category= _name)
      "subdirectory_arrow_right" -> Icon(name= name, style= __style, category= _name)
      "switch_left" -> Icon(name= name, style= __style, category= _name)
      "switch_right" -> Icon(name= name, style= __style, category= _name)
      "chevron_left" -> Icon(name= name, style= __style, category= _name)
      "chevron_right" -> Icon(name= name, style= __style, category= _name)
      "unfold_less" -> Icon(name= name, style= __style, category= _name)
      "unfold_more" -> Icon(name= name, style= __style, category= _name)
      "double_arrow" -> Icon(name= name, style= __style, category= _name)
      "menu" -> Icon(name= name, style= __style, category= _name)
      "close" -> Icon(name= name, style= __style, category= _name)
      "more_vert" -> Icon(name= name, style= __style, category= _name)
      "more_horiz" -> Icon(name= name, style= __style, category= _name)
      "home_work" -> Icon(name= name, style= __style, category= _name)
      "campaign" -> Icon(name= name, style= __style, category= _name)
      "menu_open" -> Icon(name= name, style= __style, category= _name)
      "refresh" -> Icon(name= name, style= __style, category= _name)
      "star" -> Icon(name= name, style= __style, category= _name)
      "star_half" -> Icon(name= name, style= __style, category= _name)
      "star_outline" -> Icon(name= name, style= __style, category= _name)
      "check" -> Icon(name= name, style= __style, category= _name)
      "offline_share" -> Icon(name= name, style= __style, category= _name)
      "expand_circle_down" -> Icon(name= name, style= __style, category= _name)
      "apps" -> Icon(name= name, style= __style, category= _name)
      "apps_outage" -> Icon(name= name, style= __style, category= _name)
      "legend_toggle" -> Icon(name= name, style= __style, category= _name)
      "payments" -> Icon(name= name, style= __style, category= _name)
      "app_settings_alt" -> Icon(name= name, style= __style, category= _name)
      "fullscreen_exit" -> Icon(name= name, style= __style, category= _name)
      "fullscreen" -> Icon(name= name, style= __style, category= _name)
      "cancel" -> Icon(name= name, style= __style, category= _name)
      "assistant_direction" -> Icon(name= name, style= __style, category= _name)
      "pivot_table_chart" -> Icon(name= name, style= __style, category= _name)
      "waterfall_chart" -> Icon(name= name, style= __style, category= _name)
      else -> null
    }?.let { __map?.get(it.name) ?: it }
  }

  /**
   * The key "name" carries _name and "_style" carries the style's name property, which differs
   * from the Kotlin property spellings. Each icon value comes from its getter, so a __map override
   * is emitted in place of the default. For example, if __map maps "close" to a custom Icon, the
   * "close" entry holds that icon's jsonElement. __map keys not covered by a property are dropped.
   * mapOf keeps insertion order, so the JSON key order follows this listing rather than
   * alphabetical order. Because arrow_back_platform is left out, the output does not vary with the
   * platform.
   */
  internal fun jsonElement(): JsonElement = JsonObject (
    content = mapOf(
      "name" to JsonPrimitive(this._name),
      "_style" to JsonPrimitive(this.__style.name),
      "keyboard_arrow_up" to this.keyboard_arrow_up.jsonElement(),
      "cancel" to this.cancel.jsonElement(),
      "expand_circle_down" to this.expand_circle_down.jsonElement(),
      "keyboard_double_arrow_right" to this.keyboard_double_arrow_right.jsonElement(),
      "arrow_drop_down" to this.arrow_drop_down.jsonElement(),
      "arrow_back_ios" to this.arrow_back_ios.jsonElement(),
      "star_outline" to this.star_outline.jsonElement(),
      "chevron_right" to this.chevron_right.jsonElement(),
      "waterfall_chart" to this.waterfall_chart.jsonElement(),
      "assistant_direction" to this.assistant_direction.jsonElement(),
      "arrow_left" to this.arrow_left.jsonElement(),
      "keyboard_double_arrow_up" to this.keyboard_double_arrow_up.jsonElement(),
      "legend_toggle" to this.legend_toggle.jsonElement(),
      "arrow_upward" to this.arrow_upward.jsonElement(),
      "app_settings_alt" to this.app_settings_alt.jsonElement(),
      "check" to this.check.jsonElement(),
      "arrow_drop_up" to this.arrow_drop_up.jsonElement(),
      "home_work" to this.home_work.jsonElement(),
      "unfold_less" to this.unfold_less.jsonElement(),
      "fullscreen" to this.fullscreen.jsonElement(),
      "campaign" to this.campaign.jsonElement(),
      "keyboard_backspace" to this.keyboard_backspace.jsonElement(),
      "arrow_back" to this.arrow_back.jsonElement(),
      "apps_outage" to this.apps_outage.jsonElement(),
      "switch_right" to this.switch_right.jsonElement(),
      "more_horiz" to this.more_horiz.jsonElement(),
      "arrow_right_1" to this.arrow_right_1.jsonElement(),
      "payments" to this.payments.jsonElement(),
      "fullscreen_exit" to this.fullscreen_exit.jsonElement(),
      "arrow_forward_ios" to this.arrow_forward_ios.jsonElement(),
      "pivot_table_chart" to this.pivot_table_chart.jsonElement(),
      "more_vert" to this.more_vert.jsonElement(),
      "subdirectory_arrow_left" to this.subdirectory_arrow_left.jsonElement(),
      "double_arrow" to this.double_arrow.jsonElement(),
      "first_page" to this.first_page.jsonElement(),
      "chevron_left" to this.chevron_left.jsonElement(),
      "menu_open" to this.menu_open.jsonElement(),
      "keyboard_double_arrow_down" to this.keyboard_double_arrow_down.jsonElement(),
      "switch_left" to this.switch_left.jsonElement(),
      "arrow_downward" to this.arrow_downward.jsonElement(),
      "close" to this.close.jsonElement(),
      "apps" to this.apps.jsonElement(),
      "star" to this.star.jsonElement(),
      "last_page" to this.last_page.jsonElement(),
      "refresh" to this.refresh.jsonElement(),
      "keyboard_double_arrow_left" to this.keyboard_double_arrow_left.jsonElement(),
      "menu" to this.menu.jsonElement(),
      "subdirectory_arrow_right" to this.subdirectory_arrow_right.jsonElement(),
      "unfold_more" to this.unfold_more.jsonElement(),
      "star_half" to this.star_half.jsonElement(),
      "arrow_right" to this.arrow_right.jsonElement(),
      "arrow_drop_down_circle" to this.arrow_drop_down_circle.jsonElement(),
      "arrow_forward" to this.arrow_forward.jsonElement(),
      "keyboard_arrow_down" to this.keyboard_arrow_down.jsonElement(),
      "offline_share" to this.offline_share.jsonElement()))
}
