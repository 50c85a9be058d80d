/*
 * Models a serializable icon category that pairs a category name with an Icons.Style and hands out
 * Icon values by name. Lookups go through the index operator, which accepts only a fixed set of
 * icon names. It builds each Icon from the category's own name and style, so every icon from one
 * category shares both. Equality, hashing and the string form all use the same two fields.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as an object whose keys are "name" and "_style", not the Kotlin property names. Both
 * fields are private, so callers reach them only through get, equals, hashCode and toString. How
 * the style itself is written is left to Icons.Style's own serialization.
 */
@Serializable
class PlacesIconCategory(@SerialName("name") private val _name: String, @SerialName("_style") private val _style: Icons.Style) {

    /**
     * Matches the name exactly and case-sensitively against the listed icon names. Every matching
     * branch builds the same kind of Icon, differing only in the name passed through. For example,
     * with category "places" and some style s, this["pool"] returns Icon(style = s, category =
     * "places", name = "pool"), while this["Pool"] or this["beach"] falls to else and returns
     * null. A new Icon is constructed on each call, so callers never share a result with later
     * lookups. Adding an icon means adding another branch of the same form.
     */
    operator fun get(name: String): Icon? = when (name) {

        "foundation" -> Icon(style = _style, category = _name, name = name)
        "vape_free" -> Icon(style = _style, category = _name, name = name)
        "countertops" -> Icon(style = _style, category = _name, name = name)
        "do_not_touch" -> Icon(style = _style, category = _name, name = name)
        "meeting_room" -> Icon(style = _style, category = _name, name = name)
        "holiday_village" -> Icon(style = _style, category = _name, name = name)
        "umbrella" -> Icon(style = _style, category = _name, name = name)
        "no_meeting_room" -> Icon(style = _style, category = _name, name = name)
        "casino" -> Icon(style = _style, category = _name, name = name)
        "chalet" -> Icon(style = _style, category = _name, name = name)
        "bungalow" -> Icon(style = _style, category = _name, name = name)
        "no_photography" -> Icon(style = _style, category = _name, name = name)
        "smoke_free" -> Icon(style = _style, category = _name, name = name)
        "ac_unit" -> Icon(style = _style, category = _name, name = name)
        "all_inclusive" -> Icon(style = _style, category = _name, name = name)
        "food_bank" -> Icon(style = _style, category = _name, name = name)
        "water_damage" -> Icon(style = _style, category = _name, name = name)
        "rice_bowl" -> Icon(style = _style, category = _name, name = name)
        "stairs" -> Icon(style = _style, category = _name, name = name)
        "wheelchair_pickup" -> Icon(style = _style, category = _name, name = name)
        "airport_shuttle" -> Icon(style = _style, category = _name, name = name)
        "kitchen" -> Icon(style = _style, category = _name, name = name)
        "baby_changing_station" -> Icon(style = _style, category = _name, name = name)
        "business_center" -> Icon(style = _style, category = _name, name = name)
        "balcony" -> Icon(style = _style, category = _name, name = name)
        "bathtub" -> Icon(style = _style, category = _name, name = name)
        "microwave" -> Icon(style = _style, category = _name, name = name)
        "elevator" -> Icon(style = _style, category = _name, name = name)
        "dry" -> Icon(style = _style, category = _name, name = name)
        "spa" -> Icon(style = _style, category = _name, name = name)
        "tty" -> Icon(style = _style, category = _name, name = name)
        "crib" -> Icon(style = _style, category = _name, name = name)
        "desk" -> Icon(style = _style, category = _name, name = name)
        "gite" -> Icon(style = _style, category = _name, name = name)
        "iron" -> Icon(style = _style, category = _name, name = name)
        "pool" -> Icon(style = _style, category = _name, name = name)
        "soap" -> Icon(style = _style, category = _name, name = name)
        "wash" -> Icon(style = _style, category = _name, name = name)
        "night_shelter" -> Icon(style = _style, category = _name, name = name)
        "sports_bar" -> Icon(style = _style, category = _name, name = name)
        "bento" -> Icon(style = _style, category = _name, name = name)
        "cabin" -> Icon(style = _style, category = _name, name = name)
        "fence" -> Icon(style = _style, category = _name, name = name)
        "grass" -> Icon(style = _style, category = _name, name = name)
        "house" -> Icon(style = _style, category = _name, name = name)
        "carpenter" -> Icon(style = _style, category = _name, name = name)
        "tapas" -> Icon(style = _style, category = _name, name = name)
        "villa" -> Icon(style = _style, category = _name, name = name)
        "room_service" -> Icon(style = _style, category = _name, name = name)
        "no_drinks" -> Icon(style = _style, category = _name, name = name)
        "golf_course" -> Icon(style = _style, category = _name, name = name)
        "beach_access" -> Icon(style = _style, category = _name, name = name)
        "checkroom" -> Icon(style = _style, category = _name, name = name)
        "other_houses" -> Icon(style = _style, category = _name, name = name)
        "free_breakfast" -> Icon(style = _style, category = _name, name = name)
        "storefront" -> Icon(style = _style, category = _name, name = name)
        "room_preferences" -> Icon(style = _style, category = _name, name = name)
        "cottage" -> Icon(style = _style, category = _name, name = name)
        "no_flash" -> Icon(style = _style, category = _name, name = name)
        "vaping_rooms" -> Icon(style = _style, category = _name, name = name)
        "houseboat" -> Icon(style = _style, category = _name, name = name)
        "fitness_center" -> Icon(style = _style, category = _name, name = name)
        "escalator_warning" -> Icon(style = _style, category = _name, name = name)
        "rv_hookup" -> Icon(style = _style, category = _name, name = name)
        "hot_tub" -> Icon(style = _style, category = _name, name = name)
        "escalator" -> Icon(style = _style, category = _name, name = name)
        "corporate_fare" -> Icon(style = _style, category = _name, name = name)
        "family_restroom" -> Icon(style = _style, category = _name, name = name)
        "child_care" -> Icon(style = _style, category = _name, name = name)
        "roofing" -> Icon(style = _style, category = _name, name = name)
        "child_friendly" -> Icon(style = _style, category = _name, name = name)
        "no_stroller" -> Icon(style = _style, category = _name, name = name)
        "house_siding" -> Icon(style = _style, category = _name, name = name)
        "fire_extinguisher" -> Icon(style = _style, category = _name, name = name)
        "no_backpack" -> Icon(style = _style, category = _name, name = name)
        "stroller" -> Icon(style = _style, category = _name, name = name)
        "charging_station" -> Icon(style = _style, category = _name, name = name)
        "apartment" -> Icon(style = _style, category = _name, name = name)
        "do_not_step" -> Icon(style = _style, category = _name, name = name)
        "smoking_rooms" -> Icon(style = _style, category = _name, name = name)
        "no_cell" -> Icon(style = _style, category = _name, name = name)
        "no_food" -> Icon(style = _style, category = _name, name = name)
        "backpack" -> Icon(style = _style, category = _name, name = name)
        else -> null
    }

    /**
     * Compares the category name and the style field by field. Two categories built separately
     * with the same pair are equal, which lets them serve as map or set keys together with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacesIconCategory) return false
        if (_name != other._name) return false
        if (_style != other._style) return false
        return true
    }

    /**
     * Combines the two fields that equals compares, so equal categories hash alike. For example,
     * if the name hashes to 97 and the style to 5, the result is 31 * 97 + 5 = 3012; larger values
     * wrap around Int silently.
     */
    override fun hashCode(): Int {
        var result = _name.hashCode()
        result = 31 * result + _style.hashCode()
        return result
    }

    /**
     * Prints the raw private field values under the Kotlin property names rather than the
     * serialized keys.
     */
    override fun toString(): String {
        return "PlacesIconCategory(_name=$_name, _style=$_style)"
    }


}
