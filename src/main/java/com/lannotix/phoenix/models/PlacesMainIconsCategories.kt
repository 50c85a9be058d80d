/*
 * Groups a fixed set of named icons under one category name and style, resolving each icon from an
 * optional override map or else from a default built from the style, the category name and the
 * icon's key. Callers reach icons three ways: the per-key properties at the end of the class, the
 * string lookup in get, and the JSON form from jsonElement, and all three let a map entry win over
 * the default. get returns null for any name outside its when list, even when the override map
 * holds that key. The key set is written out separately in get, jsonElement and the properties, so
 * a key added to one list must be added to the other two. Nothing is cached, so every resolved
 * icon is looked up or rebuilt on each access.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The JSON shape is set by the custom PlacesMainIconsCategoriesSerializer rather than by the
 * constructor property names; within this class, jsonElement builds an object keyed by "name",
 * "_style" and each icon key. The icons map may be null or empty, and every lookup goes through
 * icons?.get, so in both cases every icon falls back to its default.
 */
@Serializable(with = PlacesMainIconsCategoriesSerializer::class)
class PlacesMainIconsCategories (
  public val name: String,
  public val style: Icons.Style,
  private val icons: Map<String, Icon>? = emptyMap()
) {
  // Returns the icon for a known icon name, taking the icon map entry first and a default otherwise.
  public fun get(name: String): Icon? =
   when(name) {
    "night_shelter" -> Icon(style, this.name, name)
    "smoking_rooms" -> Icon(style, this.name, name)
    "tapas" -> Icon(style, this.name, name)
    "stairs" -> Icon(style, this.name, name)
    "room_preferences" -> Icon(style, this.name, name)
    "casino" -> Icon(style, this.name, name)
    "meeting_room" -> Icon(style, this.name, name)
    "balcony" -> Icon(style, this.name, name)
    "carpenter" -> Icon(style, this.name, name)
    "hot_tub" -> Icon(style, this.name, name)
    "family_restroom" -> Icon(style, this.name, name)
    "no_drinks" -> Icon(style, this.name, name)
    "bathtub" -> Icon(style, this.name, name)
    "elevator" -> Icon(style, this.name, name)
    "cottage" -> Icon(style, this.name, name)
    "no_stroller" -> Icon(style, this.name, name)
    "other_houses" -> Icon(style, this.name, name)
    "ac_unit" -> Icon(style, this.name, name)
    "escalator_warning" -> Icon(style, this.name, name)
    "fire_extinguisher" -> Icon(style, this.name, name)
    "rv_hookup" -> Icon(style, this.name, name)
    "spa" -> Icon(style, this.name, name)
    "dining" -> Icon(style, this.name, name)
    "rice_bowl" -> Icon(style, this.name, name)
    "pool" -> Icon(style, this.name, name)
    "wash" -> Icon(style, this.name, name)
    "chalet" -> Icon(style, this.name, name)
    "dry" -> Icon(style, this.name, name)
    "checkroom" -> Icon(style, this.name, name)
    "charging_station" -> Icon(style, this.name, name)
    "vape_free" -> Icon(style, this.name, name)
    "corporate_fare" -> Icon(style, this.name, name)
    "roofing" -> Icon(style, this.name, name)
    "no_photography" -> Icon(style, this.name, name)
    "holiday_village" -> Icon(style, this.name, name)
    "desk" -> Icon(style, this.name, name)
    "food_bank" -> Icon(style, this.name, name)
    "storefront" -> Icon(style, this.name, name)
    "golf_course" -> Icon(style, this.name, name)
    "soap" -> Icon(style, this.name, name)
    "countertops" -> Icon(style, this.name, name)
    "do_not_touch" -> Icon(style, this.name, name)
    "room_service" -> Icon(style, this.name, name)
    "houseboat" -> Icon(style, this.name, name)
    "no_backpack" -> Icon(style, this.name, name)
    "cabin" -> Icon(style, this.name, name)
    "foundation" -> Icon(style, this.name, name)
    "house" -> Icon(style, this.name, name)
    "wheelchair_pickup" -> Icon(style, this.name, name)
    "house_siding" -> Icon(style, this.name, name)
    "bento" -> Icon(style, this.name, name)
    "grass" -> Icon(style, this.name, name)
    "beach_access" -> Icon(style, this.name, name)
    "sports_bar" -> Icon(style, this.name, name)
    "stroller" -> Icon(style, this.name, name)
    "kitchen" -> Icon(style, this.name, name)
    "microwave" -> Icon(style, this.name, name)
    "no_food" -> Icon(style, this.name, name)
    "no_cell" -> Icon(style, this.name, name)
    "vaping_rooms" -> Icon(style, this.name, name)
    "airport_shuttle" -> Icon(style, this.name, name)
    "gite" -> Icon(style, this.name, name)
    "escalator" -> Icon(style, this.name, name)
    "umbrella" -> Icon(style, this.name, name)
    "bungalow" -> Icon(style, this.name, name)
    "crib" -> Icon(style, this.name, name)
    "do_not_step" -> Icon(style, this.name, name)
    "child_care" -> Icon(style, this.name, name)
    "fitness_center" -> Icon(style, this.name, name)
    "business_center" -> Icon(style, this.name, name)
    "all_inclusive" -> Icon(style, this.name, name)
    "water_damage" -> Icon(style, this.name, name)
    "no_flash" -> Icon(style, this.name, name)
    "child_friendly" -> Icon(style, this.name, name)
    "backpack" -> Icon(style, this.name, name)
    "free_breakfast" -> Icon(style, this.name, name)
    "tty" -> Icon(style, this.name, name)
    "baby_changing_station" -> Icon(style, this.name, name)
    "iron" -> Icon(style, this.name, name)
    "no_meeting_room" -> Icon(style, this.name, name)
    "fence" -> Icon(style, this.name, name)
    "apartment" -> Icon(style, this.name, name)
    "villa" -> Icon(style, this.name, name)
    "smoke_free" -> Icon(style, this.name, name)
    else -> null
  }?.let { icons?.get(name) ?: it }
    
    
    public companion object {
    }
    
    
  /**
   * Equality compares the three constructor values, including the raw override map rather than the
   * resolved icons, so two instances are equal only when their maps are equal under Map.equals,
   * meaning the same keys mapped to equal icons, whatever the map implementation or order. A null
   * map and an empty map therefore compare unequal, even though every getter resolves the same
   * icons for both.
   */
  override fun equals(other: Any?): Boolean {
    // The identity check skips the field comparisons when both references are the same object.
    if (this === other) return true
    // The is-check also rejects null, since null is not an instance of this type, and smart-casts
    // other so that its private icons can be read below.
    if (other !is PlacesMainIconsCategories) return false
    if (name != other.name) return false
    if (style != other.style) return false
    if (icons != other.icons) return false
    return true
  }

  /**
   * Combines the same fields that equals compares, so equal instances hash alike; expanded, the
   * result is 961*h(name) + 31*h(style) + h(icons), with Int arithmetic wrapping on overflow. For
   * example, with a name hash of 1, a style hash of 2 and a null map, the steps give 1, then
   * 31*1+2 = 33, then 31*33+0 = 1023.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + style.hashCode()
    // A null map contributes 0, and an empty map's hashCode is also 0 under the Map contract, so
    // null and empty hash alike even though equals keeps them apart.
    result = 31 * result + (icons?.hashCode() ?: 0)
    return result
  }

  /**
   * The labels _name, __style and __map are fixed text that differ from the property names; the
   * map is printed with its own toString, and a null map shows as null.
   */
  override fun toString(): String {
    return "PlacesMainIconsCategories(_name=$name, __style=$style, __map=$icons)"
  }

  /**
   * Builds the JSON object for this category: the category name and style name as string
   * primitives first, then one entry per icon key in the same order as the when in get. Each value
   * comes from the resolved property, so an override replaces the default in the output, and map
   * keys not in this list are left out. An empty or null map still yields every key with its
   * default icon. buildMap keeps insertion order, so the JSON fields come out in the order written
   * here.
   */
  internal fun jsonElement(): JsonElement {
    val elementsMap = buildMap<String, JsonElement> {
        // The label qualifier points name at this class's property from inside the builder lambda,
        // whose receiver is the map being filled.
        put("name", JsonPrimitive(this@PlacesMainIconsCategories.name))
        // Only the style's name is written, as a string under the key "_style", not the style
        // object itself.
        put("_style", JsonPrimitive(this@PlacesMainIconsCategories.style.name))
        // Each put reads the property getter, so the same override-or-default rule as get applies.
        // A later put on the same key replaces the earlier value, so a key repeated here would
        // keep only its last entry.
        put("night_shelter", night_shelter.jsonElement())
        put("smoking_rooms", smoking_rooms.jsonElement())
        put("tapas", tapas.jsonElement())
        put("stairs", stairs.jsonElement())
        put("room_preferences", room_preferences.jsonElement())
        put("casino", casino.jsonElement())
        put("meeting_room", meeting_room.jsonElement())
        put("balcony", balcony.jsonElement())
        put("carpenter", carpenter.jsonElement())
        put("hot_tub", hot_tub.jsonElement())
        put("family_restroom", family_restroom.jsonElement())
        put("no_drinks", no_drinks.jsonElement())
        put("bathtub", bathtub.jsonElement())
        put("elevator", elevator.jsonElement())
        put("cottage", cottage.jsonElement())
        put("no_stroller", no_stroller.jsonElement())
        put("other_houses", other_houses.jsonElement())
        put("ac_unit", ac_unit.jsonElement())
        put("escalator_warning", escalator_warning.jsonElement())
        put("fire_extinguisher", fire_extinguisher.jsonElement())
        put("rv_hookup", rv_hookup.jsonElement())
        put("spa", spa.jsonElement())
        put("dining", dining.jsonElement())
        put("rice_bowl", rice_bowl.jsonElement())
        put("pool", pool.jsonElement())
        put("wash", wash.jsonElement())
        put("chalet", chalet.jsonElement())
        put("dry", dry.jsonElement())
        put("checkroom", checkroom.jsonElement())
        put("charging_station", charging_station.jsonElement())
        put("vape_free", vape_free.jsonElement())
        put("corporate_fare", corporate_fare.jsonElement())
        put("roofing", roofing.jsonElement())
        put("no_photography", no_photography.jsonElement())
        put("holiday_village", holiday_village.jsonElement())
        put("desk", desk.jsonElement())
        put("food_bank", food_bank.jsonElement())
        put("storefront", storefront.jsonElement())
        put("golf_course", golf_course.jsonElement())
        put("soap", soap.jsonElement())
        put("countertops", countertops.jsonElement())
        // Each string key and the property passed with it must name the same icon; nothing checks
        // the pairing, so a mismatched pair would write one icon's value under another icon's key.
        put("do_not_touch", do_not_touch.jsonElement())
        put("room_service", room_service.jsonElement())
        put("houseboat", houseboat.jsonElement())
        put("no_backpack", no_backpack.jsonElement())
        put("cabin", cabin.jsonElement())
        put("foundation", foundation.jsonElement())
        put("house", house.jsonElement())
        put("wheelchair_pickup", wheelchair_pickup.jsonElement())
        put("house_siding", house_siding.jsonElement())
        put("bento", bento.jsonElement())
        put("grass", grass.jsonElement())
        put("beach_access", beach_access.jsonElement())
        put("sports_bar", sports_bar.jsonElement())
        put("stroller", stroller.jsonElement())
        put("kitchen", kitchen.jsonElement())
        put("microwave", microwave.jsonElement())
        put("no_food", no_food.jsonElement())
        put("no_cell", no_cell.jsonElement())
        put("vaping_rooms", vaping_rooms.jsonElement())
        put("airport_shuttle", airport_shuttle.jsonElement())
        put("gite", gite.jsonElement())
        put("escalator", escalator.jsonElement())
        put("umbrella", umbrella.jsonElement())
        put("bungalow", bungalow.jsonElement())
        put("crib", crib.jsonElement())
        put("do_not_step", do_not_step.jsonElement())
        put("child_care", child_care.jsonElement())
        put("fitness_center", fitness_center.jsonElement())
        put("business_center", business_center.jsonElement())
        put("all_inclusive", all_inclusive.jsonElement())
        put("water_damage", water_damage.jsonElement())
        put("no_flash", no_flash.jsonElement())
        put("child_friendly", child_friendly.jsonElement())
        put("backpack", backpack.jsonElement())
        put("free_breakfast", free_breakfast.jsonElement())
        put("tty", tty.jsonElement())
        put("baby_changing_station", baby_changing_station.jsonElement())
        put("iron", iron.jsonElement())
        put("no_meeting_room", no_meeting_room.jsonElement())
        put("fence", fence.jsonElement())
        put("apartment", apartment.jsonElement())
        put("villa", villa.jsonElement())
        // This is the last icon entry; a key added to get and given a property must also be put
        // here, or it will be missing from the JSON.
        put("smoke_free", smoke_free.jsonElement())
    }
    // JsonObject takes the built map as its content, and the map is not changed after this point.
    return JsonObject(elementsMap)
  }
/**
 * Each icon property has a custom getter and no backing field, so every read looks the key up in
 * the override map and, on a miss or a null map, builds a new Icon from the style, the category
 * name and the key. For example, with icons = mapOf("pool" to p), pool returns p while ac_unit
 * returns Icon(style, name, "ac_unit"). Unlike get, which builds the default first and discards it
 * when the map has an entry, these getters build the default only on a miss. Two reads without an
 * override return separate Icon objects.
 */
public val ac_unit: Icon get() = (icons?.get("ac_unit") ?: Icon(style, name, "ac_unit"))
public val airport_shuttle: Icon get() = (icons?.get("airport_shuttle") ?: Icon(style, name, "airport_shuttle"))
public val all_inclusive: Icon get() = (icons?.get("all_inclusive") ?: Icon(style, name, "all_inclusive"))
public val apartment: Icon get() = (icons?.get("apartment") ?: Icon(style, name, "apartment"))
public val baby_changing_station: Icon get() = (icons?.get("baby_changing_station") ?: Icon(style, name, "baby_changing_station"))
public val backpack: Icon get() = (icons?.get("backpack") ?: Icon(style, name, "backpack"))
public val balcony: Icon get() = (icons?.get("balcony") ?: Icon(style, name, "balcony"))
public val bathtub: Icon get() = (icons?.get("bathtub") ?: Icon(style, name, "bathtub"))
public val beach_access: Icon get() = (icons?.get("beach_access") ?: Icon(style, name, "beach_access"))
public val bento: Icon get() = (icons?.get("bento") ?: Icon(style, name, "bento"))
public val bungalow: Icon get() = (icons?.get("bungalow") ?: Icon(style, name, "bungalow"))
public val business_center: Icon get() = (icons?.get("business_center") ?: Icon(style, name, "business_center"))
public val cabin: Icon get() = (icons?.get("cabin") ?: Icon(style, name, "cabin"))
public val carpenter: Icon get() = (icons?.get("carpenter") ?: Icon(style, name, "carpenter"))
public val casino: Icon get() = (icons?.get("casino") ?: Icon(style, name, "casino"))
public val chalet: Icon get() = (icons?.get("chalet") ?: Icon(style, name, "chalet"))
public val charging_station: Icon get() = (icons?.get("charging_station") ?: Icon(style, name, "charging_station"))
public val checkroom: Icon get() = (icons?.get("checkroom") ?: Icon(style, name, "checkroom"))
public val child_care: Icon get() = (icons?.get("child_care") ?: Icon(style, name, "child_care"))
public val child_friendly: Icon get() = (icons?.get("child_friendly") ?: Icon(style, name, "child_friendly"))
public val corporate_fare: Icon get() = (icons?.get("corporate_fare") ?: Icon(style, name, "corporate_fare"))
public val cottage: Icon get() = (icons?.get("cottage") ?: Icon(style, name, "cottage"))
public val countertops: Icon get() = (icons?.get("countertops") ?: Icon(style, name, "countertops"))
public val crib: Icon get() = (icons?.get("crib") ?: Icon(style, name, "crib"))
public val desk: Icon get() = (icons?.get("desk") ?: Icon(style, name, "desk"))
public val dining: Icon get() = (icons?.get("dining") ?: Icon(style, name, "dining"))
public val do_not_step: Icon get() = (icons?.get("do_not_step") ?: Icon(style, name, "do_not_step"))
public val do_not_touch: Icon get() = (icons?.get("do_not_touch") ?: Icon(style, name, "do_not_touch"))
/**
 * The name passed here is the class's category name, not the icon key; the key reaches Icon only
 * as the third argument, so all default icons of one instance share the same style and category
 * name.
 */
public val dry: Icon get() = (icons?.get("dry") ?: Icon(style, name, "dry"))
public val elevator: Icon get() = (icons?.get("elevator") ?: Icon(style, name, "elevator"))
public val escalator: Icon get() = (icons?.get("escalator") ?: Icon(style, name, "escalator"))
public val escalator_warning: Icon get() = (icons?.get("escalator_warning") ?: Icon(style, name, "escalator_warning"))
public val family_restroom: Icon get() = (icons?.get("family_restroom") ?: Icon(style, name, "family_restroom"))
public val fence: Icon get() = (icons?.get("fence") ?: Icon(style, name, "fence"))
public val fire_extinguisher: Icon get() = (icons?.get("fire_extinguisher") ?: Icon(style, name, "fire_extinguisher"))
public val fitness_center: Icon get() = (icons?.get("fitness_center") ?: Icon(style, name, "fitness_center"))
public val food_bank: Icon get() = (icons?.get("food_bank") ?: Icon(style, name, "food_bank"))
public val foundation: Icon get() = (icons?.get("foundation") ?: Icon(style, name, "foundation"))
public val free_breakfast: Icon get() = (icons?.get("free_breakfast") ?: Icon(style, name, "free_breakfast"))
public val gite: Icon get() = (icons?.get("gite") ?: Icon(style, name, "gite"))
public val golf_course: Icon get() = (icons?.get("golf_course") ?: Icon(style, name, "golf_course"))
public val grass: Icon get() = (icons?.get("grass") ?: Icon(style, name, "grass"))
public val holiday_village: Icon get() = (icons?.get("holiday_village") ?: Icon(style, name, "holiday_village"))
public val hot_tub: Icon get() = (icons?.get("hot_tub") ?: Icon(style, name, "hot_tub"))
public val house: Icon get() = (icons?.get("house") ?: Icon(style, name, "house"))
public val house_siding: Icon get() = (icons?.get("house_siding") ?: Icon(style, name, "house_siding"))
public val houseboat: Icon get() = (icons?.get("houseboat") ?: Icon(style, name, "houseboat"))
public val iron: Icon get() = (icons?.get("iron") ?: Icon(style, name, "iron"))
public val kitchen: Icon get() = (icons?.get("kitchen") ?: Icon(style, name, "kitchen"))
public val meeting_room: Icon get() = (icons?.get("meeting_room") ?: Icon(style, name, "meeting_room"))
public val microwave: Icon get() = (icons?.get("microwave") ?: Icon(style, name, "microwave"))
/**
 * A map entry under this key is returned as stored, whatever style or category name that Icon
 * carries, because the getter does not compare it with this instance's style and name.
 */
public val night_shelter: Icon get() = (icons?.get("night_shelter") ?: Icon(style, name, "night_shelter"))
public val no_backpack: Icon get() = (icons?.get("no_backpack") ?: Icon(style, name, "no_backpack"))
public val no_cell: Icon get() = (icons?.get("no_cell") ?: Icon(style, name, "no_cell"))
public val no_drinks: Icon get() = (icons?.get("no_drinks") ?: Icon(style, name, "no_drinks"))
public val no_flash: Icon get() = (icons?.get("no_flash") ?: Icon(style, name, "no_flash"))
public val no_food: Icon get() = (icons?.get("no_food") ?: Icon(style, name, "no_food"))
public val no_meeting_room: Icon get() = (icons?.get("no_meeting_room") ?: Icon(style, name, "no_meeting_room"))
public val no_photography: Icon get() = (icons?.get("no_photography") ?: Icon(style, name, "no_photography"))
public val no_stroller: Icon get() = (icons?.get("no_stroller") ?: Icon(style, name, "no_stroller"))
public val other_houses: Icon get() = (icons?.get("other_houses") ?: Icon(style, name, "other_houses"))
public val pool: Icon get() = (icons?.get("pool") ?: Icon(style, name, "pool"))
public val rice_bowl: Icon get() = (icons?.get("rice_bowl") ?: Icon(style, name, "rice_bowl"))
public val roofing: Icon get() = (icons?.get("roofing") ?: Icon(style, name, "roofing"))
public val room_preferences: Icon get() = (icons?.get("room_preferences") ?: Icon(style, name, "room_preferences"))
public val room_service: Icon get() = (icons?.get("room_service") ?: Icon(style, name, "room_service"))
public val rv_hookup: Icon get() = (icons?.get("rv_hookup") ?: Icon(style, name, "rv_hookup"))
public val smoke_free: Icon get() = (icons?.get("smoke_free") ?: Icon(style, name, "smoke_free"))
public val smoking_rooms: Icon get() = (icons?.get("smoking_rooms") ?: Icon(style, name, "smoking_rooms"))
public val soap: Icon get() = (icons?.get("soap") ?: Icon(style, name, "soap"))
public val spa: Icon get() = (icons?.get("spa") ?: Icon(style, name, "spa"))
public val sports_bar: Icon get() = (icons?.get("sports_bar") ?: Icon(style, name, "sports_bar"))
public val stairs: Icon get() = (icons?.get("stairs") ?: Icon(style, name, "stairs"))
public val storefront: Icon get() = (icons?.get("storefront") ?: Icon(style, name, "storefront"))
public val stroller: Icon get() = (icons?.get("stroller") ?: Icon(style, name, "stroller"))
public val tapas: Icon get() = (icons?.get("tapas") ?: Icon(style, name, "tapas"))
public val tty: Icon get() = (icons?.get("tty") ?: Icon(style, name, "tty"))
public val umbrella: Icon get() = (icons?.get("umbrella") ?: Icon(style, name, "umbrella"))
public val vape_free: Icon get() = (icons?.get("vape_free") ?: Icon(style, name, "vape_free"))
public val vaping_rooms: Icon get() = (icons?.get("vaping_rooms") ?: Icon(style, name, "vaping_rooms"))
public val villa: Icon get() = (icons?.get("villa") ?: Icon(style, name, "villa"))
public val wash: Icon get() = (icons?.get("wash") ?: Icon(style, name, "wash"))
public val water_damage: Icon get() = (icons?.get("water_damage") ?: Icon(style, name, "water_damage"))
/**
 * This is the last property. Its key also appears in the when of get and in jsonElement, so
 * get("wheelchair_pickup") and the JSON entry resolve to the same icon as this getter, either the
 * override or a default equal in content.
 */
public val wheelchair_pickup: Icon get() = (icons?.get("wheelchair_pickup") ?: Icon(style, name, "wheelchair_pickup"))

}
