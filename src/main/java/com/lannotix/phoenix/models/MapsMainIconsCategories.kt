/*
 * Resolves a fixed set of map-related icons for one category name and style, and lets an optional
 * map of overrides replace any default Icon by its string key. Three routes share one rule, map
 * entry first and otherwise a newly built Icon(__style, _name, key): get takes a string name, one
 * property per icon takes a Kotlin name, and jsonElement reads the icon properties to build a JSON
 * object. The class holds only three vals and no cache, so each access reads __map as it stands at
 * that moment. Serialization goes through a separate serializer named in the annotation.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Serializable(with = MapsMainIconsCategoriesSerializer::class)
data class MapsMainIconsCategories(
    private val _name: String,
    private val __style: Icons.Style,
    private val __map: Map<String, Icon>? = emptyMap()
) {

    // Returns the icon for a known icon name, the map entry first and a default otherwise.
    fun get(name: String): Icon? {
        // Matching is exact and case-sensitive, and any name not listed here gives null rather
        // than a default icon. The numeric icon matches as "360" or "__360" and is named "360",
        // like the __360 property. Each call builds a new Icon from the current style and
        // category name.
        return when (name) {
            "local_pizza" -> Icon(__style, _name, name)
            "egg" -> Icon(__style, _name, name)
            "store_mall_directory" -> Icon(__style, _name, name)
            "emergency_share" -> Icon(__style, _name, name)
            "pest_control" -> Icon(__style, _name, name)
            "car_repair" -> Icon(__style, _name, name)
            "local_laundry_service" -> Icon(__style, _name, name)
            "directions_bus" -> Icon(__style, _name, name)
            "local_airport" -> Icon(__style, _name, name)
            "local_car_wash" -> Icon(__style, _name, name)
            "fire_hydrant_alt" -> Icon(__style, _name, name)
            "merge" -> Icon(__style, _name, name)
            "moped" -> Icon(__style, _name, name)
            "attractions" -> Icon(__style, _name, name)
            "moving" -> Icon(__style, _name, name)
            "run_circle" -> Icon(__style, _name, name)
            "turn_left" -> Icon(__style, _name, name)
            "terrain" -> Icon(__style, _name, name)
            "egg_alt" -> Icon(__style, _name, name)
            "local_pharmacy" -> Icon(__style, _name, name)
            "my_location" -> Icon(__style, _name, name)
            "directions_run" -> Icon(__style, _name, name)
            "festival" -> Icon(__style, _name, name)
            "turn_slight_left" -> Icon(__style, _name, name)
            "synagogue" -> Icon(__style, _name, name)
            "local_printshop" -> Icon(__style, _name, name)
            "roundabout_left" -> Icon(__style, _name, name)
            "directions_railway_filled" -> Icon(__style, _name, name)
            "warehouse" -> Icon(__style, _name, name)
            "__360", "360" -> Icon(__style, _name, "360")
            "local_offer" -> Icon(__style, _name, name)
            "badge" -> Icon(__style, _name, name)
            "fire_truck" -> Icon(__style, _name, name)
            "theater_comedy" -> Icon(__style, _name, name)
            "route" -> Icon(__style, _name, name)
            "local_post_office" -> Icon(__style, _name, name)
            "crisis_alert" -> Icon(__style, _name, name)
            "local_play" -> Icon(__style, _name, name)
            "local_police" -> Icon(__style, _name, name)
            "flight" -> Icon(__style, _name, name)
            "forest" -> Icon(__style, _name, name)
            "mosque" -> Icon(__style, _name, name)
            "local_grocery_store" -> Icon(__style, _name, name)
            "takeout_dining" -> Icon(__style, _name, name)
            "liquor" -> Icon(__style, _name, name)
            "brunch_dining" -> Icon(__style, _name, name)
            "local_shipping" -> Icon(__style, _name, name)
            "hotel" -> Icon(__style, _name, name)
            "local_convenience_store" -> Icon(__style, _name, name)
            "fork_right" -> Icon(__style, _name, name)
            "local_cafe" -> Icon(__style, _name, name)
            "nightlife" -> Icon(__style, _name, name)
            "car_crash" -> Icon(__style, _name, name)
            "ramen_dining" -> Icon(__style, _name, name)
            "lunch_dining" -> Icon(__style, _name, name)
            "two_wheeler" -> Icon(__style, _name, name)
            "emergency_recording" -> Icon(__style, _name, name)
            "directions_bike" -> Icon(__style, _name, name)
            "straight" -> Icon(__style, _name, name)
            "directions_walk" -> Icon(__style, _name, name)
            "subway" -> Icon(__style, _name, name)
            "turn_slight_right" -> Icon(__style, _name, name)
            "directions_subway" -> Icon(__style, _name, name)
            "u_turn_right" -> Icon(__style, _name, name)
            "castle" -> Icon(__style, _name, name)
            "kebab_dining" -> Icon(__style, _name, name)
            "emergency" -> Icon(__style, _name, name)
            "directions_railway" -> Icon(__style, _name, name)
            "electric_bike" -> Icon(__style, _name, name)
            "connecting_airports" -> Icon(__style, _name, name)
            "flight_class" -> Icon(__style, _name, name)
            "edit_location" -> Icon(__style, _name, name)
            "layers" -> Icon(__style, _name, name)
            "not_listed_location" -> Icon(__style, _name, name)
            "add_location" -> Icon(__style, _name, name)
            "airlines" -> Icon(__style, _name, name)
            "atm" -> Icon(__style, _name, name)
            "edit_location_alt" -> Icon(__style, _name, name)
            "train" -> Icon(__style, _name, name)
            "plumbing" -> Icon(__style, _name, name)
            "railway_alert" -> Icon(__style, _name, name)
            "icecream" -> Icon(__style, _name, name)
            "celebration" -> Icon(__style, _name, name)
            "local_florist" -> Icon(__style, _name, name)
            "museum" -> Icon(__style, _name, name)
            "trip_origin" -> Icon(__style, _name, name)
            "sailing" -> Icon(__style, _name, name)
            "electric_scooter" -> Icon(__style, _name, name)
            "mode_of_travel" -> Icon(__style, _name, name)
            "add_business" -> Icon(__style, _name, name)
            "miscellaneous_services" -> Icon(__style, _name, name)
            "transfer_within_a_station" -> Icon(__style, _name, name)
            "medical_information" -> Icon(__style, _name, name)
            "local_fire_department" -> Icon(__style, _name, name)
            "agriculture" -> Icon(__style, _name, name)
            "delivery_dining" -> Icon(__style, _name, name)
            "local_drink" -> Icon(__style, _name, name)
            "departure_board" -> Icon(__style, _name, name)
            "satellite" -> Icon(__style, _name, name)
            "volunteer_activism" -> Icon(__style, _name, name)
            "directions_transit" -> Icon(__style, _name, name)
            "edit_road" -> Icon(__style, _name, name)
            "roundabout_right" -> Icon(__style, _name, name)
            "directions_car_filled" -> Icon(__style, _name, name)
            "money" -> Icon(__style, _name, name)
            "directions_subway_filled" -> Icon(__style, _name, name)
            "wrong_location" -> Icon(__style, _name, name)
            "fort" -> Icon(__style, _name, name)
            "directions_transit_filled" -> Icon(__style, _name, name)
            "bakery_dining" -> Icon(__style, _name, name)
            "safety_check" -> Icon(__style, _name, name)
            "local_activity" -> Icon(__style, _name, name)
            "local_library" -> Icon(__style, _name, name)
            "local_bar" -> Icon(__style, _name, name)
            "navigation" -> Icon(__style, _name, name)
            "dinner_dining" -> Icon(__style, _name, name)
            "fork_left" -> Icon(__style, _name, name)
            "handyman" -> Icon(__style, _name, name)
            "zoom_in_map" -> Icon(__style, _name, name)
            "zoom_out_map" -> Icon(__style, _name, name)
            "stadium" -> Icon(__style, _name, name)
            "tram" -> Icon(__style, _name, name)
            "hardware" -> Icon(__style, _name, name)
            "breakfast_dining" -> Icon(__style, _name, name)
            "streetview" -> Icon(__style, _name, name)
            "taxi_alert" -> Icon(__style, _name, name)
            "bike_scooter" -> Icon(__style, _name, name)
            "local_phone" -> Icon(__style, _name, name)
            "directions_bus_filled" -> Icon(__style, _name, name)
            "add_location_alt" -> Icon(__style, _name, name)
            "pest_control_rodent" -> Icon(__style, _name, name)
            "electric_rickshaw" -> Icon(__style, _name, name)
            "menu_book" -> Icon(__style, _name, name)
            "signpost" -> Icon(__style, _name, name)
            "church" -> Icon(__style, _name, name)
            "minor_crash" -> Icon(__style, _name, name)
            "pin_drop" -> Icon(__style, _name, name)
            "ramp_left" -> Icon(__style, _name, name)
            "electric_moped" -> Icon(__style, _name, name)
            "local_see" -> Icon(__style, _name, name)
            "transit_enterexit" -> Icon(__style, _name, name)
            "wine_bar" -> Icon(__style, _name, name)
            "place" -> Icon(__style, _name, name)
            "soup_kitchen" -> Icon(__style, _name, name)
            "map" -> Icon(__style, _name, name)
            "local_parking" -> Icon(__style, _name, name)
            "screen_rotation_alt" -> Icon(__style, _name, name)
            "u_turn_left" -> Icon(__style, _name, name)
            "restaurant" -> Icon(__style, _name, name)
            "directions_car" -> Icon(__style, _name, name)
            "person_pin_circle" -> Icon(__style, _name, name)
            "temple_buddhist" -> Icon(__style, _name, name)
            "local_dining" -> Icon(__style, _name, name)
            "no_transfer" -> Icon(__style, _name, name)
            "dry_cleaning" -> Icon(__style, _name, name)
            "fastfood" -> Icon(__style, _name, name)
            "ramp_right" -> Icon(__style, _name, name)
            "hvac" -> Icon(__style, _name, name)
            "pedal_bike" -> Icon(__style, _name, name)
            "remove_road" -> Icon(__style, _name, name)
            "tire_repair" -> Icon(__style, _name, name)
            "local_hospital" -> Icon(__style, _name, name)
            "cleaning_services" -> Icon(__style, _name, name)
            "turn_right" -> Icon(__style, _name, name)
            "sos" -> Icon(__style, _name, name)
            "traffic" -> Icon(__style, _name, name)
            "design_services" -> Icon(__style, _name, name)
            "local_movies" -> Icon(__style, _name, name)
            "ev_station" -> Icon(__style, _name, name)
            "temple_hindu" -> Icon(__style, _name, name)
            "local_hotel" -> Icon(__style, _name, name)
            "add_road" -> Icon(__style, _name, name)
            "medical_services" -> Icon(__style, _name, name)
            "compass_calibration" -> Icon(__style, _name, name)
            "turn_sharp_right" -> Icon(__style, _name, name)
            "directions" -> Icon(__style, _name, name)
            "car_rental" -> Icon(__style, _name, name)
            "electrical_services" -> Icon(__style, _name, name)
            "turn_sharp_left" -> Icon(__style, _name, name)
            "beenhere" -> Icon(__style, _name, name)
            "snowmobile" -> Icon(__style, _name, name)
            "restaurant_menu" -> Icon(__style, _name, name)
            "local_taxi" -> Icon(__style, _name, name)
            "directions_boat_filled" -> Icon(__style, _name, name)
            "edit_attributes" -> Icon(__style, _name, name)
            "person_pin" -> Icon(__style, _name, name)
            "layers_clear" -> Icon(__style, _name, name)
            "rate_review" -> Icon(__style, _name, name)
            "airline_stops" -> Icon(__style, _name, name)
            "maps_ugc" -> Icon(__style, _name, name)
            "directions_boat" -> Icon(__style, _name, name)
            "local_mall" -> Icon(__style, _name, name)
            "near_me" -> Icon(__style, _name, name)
            "set_meal" -> Icon(__style, _name, name)
            "park" -> Icon(__style, _name, name)
            "near_me_disabled" -> Icon(__style, _name, name)
            "factory" -> Icon(__style, _name, name)
            "alt_route" -> Icon(__style, _name, name)
            "local_atm" -> Icon(__style, _name, name)
            "local_gas_station" -> Icon(__style, _name, name)
            "hail" -> Icon(__style, _name, name)
            "multiple_stop" -> Icon(__style, _name, name)
            "electric_car" -> Icon(__style, _name, name)
            "no_crash" -> Icon(__style, _name, name)
            "no_meals" -> Icon(__style, _name, name)
            "diamond" -> Icon(__style, _name, name)
            "bus_alert" -> Icon(__style, _name, name)
            "category" -> Icon(__style, _name, name)
            else -> null
        }?.let { __map?.get(it.name) ?: it }
    }

    /**
     * Each icon property is a getter with no backing field, so nothing is cached. Every read of
     * local_pizza looks up "local_pizza" in __map, and if the map is null or lacks that key it
     * constructs a new Icon from __style, _name and the literal. With no override, two reads give
     * two separate objects, so an identity check (===) between them is false. A caller that needs
     * one stable instance should keep the value it got.
     */
    val local_pizza: Icon get() = __map?.get("local_pizza") ?: Icon(__style, _name, "local_pizza")
    /**
     * A map value is returned exactly as stored and is never rebuilt. Given __map = mapOf("egg" to
     * e), where e was made with a different style or category, egg returns e unchanged. The
     * override's own style and category therefore win over this instance's __style and _name.
     */
    val egg: Icon get() = __map?.get("egg") ?: Icon(__style, _name, "egg")
    /**
     * The key passed to __map.get and the name given to the fallback Icon are the same literal,
     * and the getter depends on them staying equal. An override is found only when it is stored
     * under exactly the spelling the getter asks for: an entry stored as "store_mall_directory"
     * replaces the default, while one stored as "store_mall" is never read.
     */
    val store_mall_directory: Icon
        get() = __map?.get("store_mall_directory") ?: Icon(
            __style,
            _name,
            "store_mall_directory"
        )
    /**
     * Lookups compare the whole string and are case-sensitive. With mapOf("Emergency_Share" to x)
     * or mapOf("emergency-share" to x), this getter still builds the default Icon. Only the exact
     * key "emergency_share" replaces it.
     */
    val emergency_share: Icon
        get() = __map?.get("emergency_share") ?: Icon(
            __style,
            _name,
            "emergency_share"
        )
    /**
     * Overrides do not spread between related names. An entry for "pest_control" changes only this
     * getter, while pest_control_rodent looks up its own key and falls back on its own, because
     * Map.get matches whole keys and not prefixes.
     */
    val pest_control: Icon
        get() = __map?.get("pest_control") ?: Icon(__style, _name, "pest_control")
    /**
     * A null __map behaves like an empty one here. The safe call __map?.get yields null, the elvis
     * operator takes its right-hand side, and a default Icon named "car_repair" is built. Passing
     * null to the constructor is therefore accepted and means that no icon is overridden.
     */
    val car_repair: Icon
        get() = __map?.get("car_repair") ?: Icon(
            __style,
            _name,
            "car_repair"
        )
    /**
     * This getter and get("local_laundry_service") reach the same override by different routes.
     * The property asks __map for the literal key directly, while get first matches the string in
     * its when and then asks __map using the name of the Icon it built. Renaming an icon means
     * changing the when branch, this property and the jsonElement entry together; otherwise the
     * three routes stop agreeing.
     */
    val local_laundry_service: Icon
        get() = __map?.get("local_laundry_service") ?: Icon(
            __style,
            _name,
            "local_laundry_service"
        )
    /**
     * A default is allocated on every read, so code that reads directions_bus inside a loop
     * creates a new Icon on each pass when no override exists. Reading it once before the loop
     * keeps a single instance and avoids the repeated construction.
     */
    val directions_bus: Icon
        get() = __map?.get("directions_bus") ?: Icon(
            __style,
            _name,
            "directions_bus"
        )
    val local_airport: Icon
        get() = __map?.get("local_airport") ?: Icon(
            __style,
            _name,
            "local_airport"
        )
    val local_car_wash: Icon
        get() = __map?.get("local_car_wash") ?: Icon(
            __style,
            _name,
            "local_car_wash"
        )
    val fire_hydrant_alt: Icon
        get() = __map?.get("fire_hydrant_alt") ?: Icon(
            __style,
            _name,
            "fire_hydrant_alt"
        )
    /**
     * A property named merge does not clash with Map.merge or with any collection function,
     * because it is a member of this class and not of __map. On an instance, merge resolves to
     * this getter and yields an Icon.
     */
    val merge: Icon get() = __map?.get("merge") ?: Icon(__style, _name, "merge")
    val moped: Icon get() = __map?.get("moped") ?: Icon(__style, _name, "moped")
    val attractions: Icon
        get() = __map?.get("attractions") ?: Icon(__style, _name, "attractions")
    val moving: Icon get() = __map?.get("moving") ?: Icon(__style, _name, "moving")
    val run_circle: Icon
        get() = __map?.get("run_circle") ?: Icon(
            __style,
            _name,
            "run_circle"
        )
    /**
     * Direction icons such as turn_left, turn_right, turn_slight_left and turn_sharp_left are
     * independent getters with no shared logic. Each resolves only its own key, so an override map
     * that should restyle the turn arrows must list every arrow it wants changed. Arrows it leaves
     * out keep the default built from __style.
     */
    val turn_left: Icon
        get() = __map?.get("turn_left") ?: Icon(__style, _name, "turn_left")
    val terrain: Icon get() = __map?.get("terrain") ?: Icon(__style, _name, "terrain")
    val egg_alt: Icon get() = __map?.get("egg_alt") ?: Icon(__style, _name, "egg_alt")
    val local_pharmacy: Icon
        get() = __map?.get("local_pharmacy") ?: Icon(
            __style,
            _name,
            "local_pharmacy"
        )
    val my_location: Icon
        get() = __map?.get("my_location") ?: Icon(__style, _name, "my_location")
    val directions_run: Icon
        get() = __map?.get("directions_run") ?: Icon(
            __style,
            _name,
            "directions_run"
        )
    val festival: Icon get() = __map?.get("festival") ?: Icon(__style, _name, "festival")
    val turn_slight_left: Icon
        get() = __map?.get("turn_slight_left") ?: Icon(
            __style,
            _name,
            "turn_slight_left"
        )
    val synagogue: Icon get() = __map?.get("synagogue") ?: Icon(__style, _name, "synagogue")
    val local_printshop: Icon
        get() = __map?.get("local_printshop") ?: Icon(__style, _name, "local_printshop")
    val roundabout_left: Icon
        get() = __map?.get("roundabout_left") ?: Icon(
            __style,
            _name,
            "roundabout_left"
        )
    val directions_railway_filled: Icon
        get() = __map?.get("directions_railway_filled") ?: Icon(
            __style,
            _name,
            "directions_railway_filled"
        )
    val warehouse: Icon get() = __map?.get("warehouse") ?: Icon(__style, _name, "warehouse")
    /**
     * An unquoted Kotlin identifier cannot begin with a digit, so the icon called "360" is exposed
     * as __360, while the map key and the default name stay "360". An override must be stored
     * under "360": mapOf("360" to x) makes __360 return x, but mapOf("__360" to x) is never read
     * by this getter. get() also builds its icon with the name "360" for either spelling before it
     * consults the map.
     */
    val __360: Icon get() = __map?.get("360") ?: Icon(__style, _name, "360")
    val local_offer: Icon
        get() = __map?.get("local_offer") ?: Icon(
            __style,
            _name,
            "local_offer"
        )
    val badge: Icon get() = __map?.get("badge") ?: Icon(__style, _name, "badge")
    val fire_truck: Icon
        get() = __map?.get("fire_truck") ?: Icon(__style, _name, "fire_truck")
    val theater_comedy: Icon
        get() = __map?.get("theater_comedy") ?: Icon(
            __style,
            _name,
            "theater_comedy"
        )
    /**
     * Every default carries this instance's _name as its second argument. Two instances with
     * category names "a" and "b" and the same style therefore produce Icon(s, "a", "route") and
     * Icon(s, "b", "route") for this getter, and the two are distinct defaults for the same icon
     * key.
     */
    val route: Icon get() = __map?.get("route") ?: Icon(__style, _name, "route")
    val local_post_office: Icon
        get() = __map?.get("local_post_office") ?: Icon(
            __style,
            _name,
            "local_post_office"
        )
    val crisis_alert: Icon
        get() = __map?.get("crisis_alert") ?: Icon(
            __style,
            _name,
            "crisis_alert"
        )
    val local_play: Icon get() = __map?.get("local_play") ?: Icon(__style, _name, "local_play")
    val local_police: Icon
        get() = __map?.get("local_police") ?: Icon(
            __style,
            _name,
            "local_police"
        )
    val flight: Icon get() = __map?.get("flight") ?: Icon(__style, _name, "flight")
    val forest: Icon get() = __map?.get("forest") ?: Icon(__style, _name, "forest")
    val mosque: Icon get() = __map?.get("mosque") ?: Icon(__style, _name, "mosque")
    val local_grocery_store: Icon
        get() = __map?.get("local_grocery_store") ?: Icon(
            __style,
            _name,
            "local_grocery_store"
        )
    val takeout_dining: Icon
        get() = __map?.get("takeout_dining") ?: Icon(
            __style,
            _name,
            "takeout_dining"
        )
    val liquor: Icon get() = __map?.get("liquor") ?: Icon(__style, _name, "liquor")
    val brunch_dining: Icon
        get() = __map?.get("brunch_dining") ?: Icon(
            __style,
            _name,
            "brunch_dining"
        )
    val local_shipping: Icon
        get() = __map?.get("local_shipping") ?: Icon(
            __style,
            _name,
            "local_shipping"
        )
    /**
     * Reading this property and calling get("hotel") differ in cost when an override exists. With
     * mapOf("hotel" to h), the property returns h without constructing anything. get first builds
     * Icon(__style, _name, "hotel") in its when, then finds h under that icon's name and discards
     * the built icon.
     */
    val hotel: Icon get() = __map?.get("hotel") ?: Icon(__style, _name, "hotel")
    val local_convenience_store: Icon
        get() = __map?.get("local_convenience_store") ?: Icon(
            __style,
            _name,
            "local_convenience_store"
        )
    val fork_right: Icon
        get() = __map?.get("fork_right") ?: Icon(__style, _name, "fork_right")
    val local_cafe: Icon get() = __map?.get("local_cafe") ?: Icon(__style, _name, "local_cafe")
    val nightlife: Icon get() = __map?.get("nightlife") ?: Icon(__style, _name, "nightlife")
    val car_crash: Icon get() = __map?.get("car_crash") ?: Icon(__style, _name, "car_crash")
    val ramen_dining: Icon
        get() = __map?.get("ramen_dining") ?: Icon(
            __style,
            _name,
            "ramen_dining"
        )
    val lunch_dining: Icon
        get() = __map?.get("lunch_dining") ?: Icon(
            __style,
            _name,
            "lunch_dining"
        )
    val two_wheeler: Icon
        get() = __map?.get("two_wheeler") ?: Icon(
            __style,
            _name,
            "two_wheeler"
        )
    val emergency_recording: Icon
        get() = __map?.get("emergency_recording") ?: Icon(
            __style,
            _name,
            "emergency_recording"
        )
    val directions_bike: Icon
        get() = __map?.get("directions_bike") ?: Icon(
            __style,
            _name,
            "directions_bike"
        )
    val straight: Icon get() = __map?.get("straight") ?: Icon(__style, _name, "straight")
    val directions_walk: Icon
        get() = __map?.get("directions_walk") ?: Icon(
            __style,
            _name,
            "directions_walk"
        )
    val subway: Icon get() = __map?.get("subway") ?: Icon(__style, _name, "subway")
    val turn_slight_right: Icon
        get() = __map?.get("turn_slight_right") ?: Icon(
            __style,
            _name,
            "turn_slight_right"
        )
    val directions_subway: Icon
        get() = __map?.get("directions_subway") ?: Icon(
            __style,
            _name,
            "directions_subway"
        )
    val u_turn_right: Icon
        get() = __map?.get("u_turn_right") ?: Icon(
            __style,
            _name,
            "u_turn_right"
        )
    val castle: Icon get() = __map?.get("castle") ?: Icon(__style, _name, "castle")
    val kebab_dining: Icon
        get() = __map?.get("kebab_dining") ?: Icon(
            __style,
            _name,
            "kebab_dining"
        )
    val emergency: Icon get() = __map?.get("emergency") ?: Icon(__style, _name, "emergency")
    val directions_railway: Icon
        get() = __map?.get("directions_railway") ?: Icon(
            __style,
            _name,
            "directions_railway"
        )
    val electric_bike: Icon
        get() = __map?.get("electric_bike") ?: Icon(
            __style,
            _name,
            "electric_bike"
        )
    val connecting_airports: Icon
        get() = __map?.get("connecting_airports") ?: Icon(
            __style,
            _name,
            "connecting_airports"
        )
    val flight_class: Icon
        get() = __map?.get("flight_class") ?: Icon(
            __style,
            _name,
            "flight_class"
        )
    val edit_location: Icon
        get() = __map?.get("edit_location") ?: Icon(
            __style,
            _name,
            "edit_location"
        )
    val layers: Icon get() = __map?.get("layers") ?: Icon(__style, _name, "layers")
    val not_listed_location: Icon
        get() = __map?.get("not_listed_location") ?: Icon(
            __style,
            _name,
            "not_listed_location"
        )
    val add_location: Icon
        get() = __map?.get("add_location") ?: Icon(
            __style,
            _name,
            "add_location"
        )
    val airlines: Icon get() = __map?.get("airlines") ?: Icon(__style, _name, "airlines")
    /**
     * The field is typed as a read-only Map, but the constructor keeps whatever map object it
     * receives and does not copy it. If the caller passed a mutable map and later adds "atm" to
     * it, the next read of atm returns the new entry instead of the default built earlier.
     */
    val atm: Icon get() = __map?.get("atm") ?: Icon(__style, _name, "atm")
    val edit_location_alt: Icon
        get() = __map?.get("edit_location_alt") ?: Icon(
            __style,
            _name,
            "edit_location_alt"
        )
    /**
     * Each getter reads only the three constructor vals, so a given instance answers train the
     * same way until the contents of the map object behind __map change. No setter or other member
     * here alters _name, __style or __map after construction.
     */
    val train: Icon get() = __map?.get("train") ?: Icon(__style, _name, "train")
    val plumbing: Icon get() = __map?.get("plumbing") ?: Icon(__style, _name, "plumbing")
    val railway_alert: Icon
        get() = __map?.get("railway_alert") ?: Icon(
            __style,
            _name,
            "railway_alert"
        )
    val icecream: Icon get() = __map?.get("icecream") ?: Icon(__style, _name, "icecream")
    val celebration: Icon
        get() = __map?.get("celebration") ?: Icon(
            __style,
            _name,
            "celebration"
        )
    val local_florist: Icon
        get() = __map?.get("local_florist") ?: Icon(
            __style,
            _name,
            "local_florist"
        )
    val museum: Icon get() = __map?.get("museum") ?: Icon(__style, _name, "museum")
    val trip_origin: Icon get() = __map?.get("trip_origin") ?: Icon(__style, _name, "trip_origin")
    val sailing: Icon get() = __map?.get("sailing") ?: Icon(__style, _name, "sailing")
    val electric_scooter: Icon
        get() = __map?.get("electric_scooter") ?: Icon(
            __style,
            _name,
            "electric_scooter"
        )
    val mode_of_travel: Icon
        get() = __map?.get("mode_of_travel") ?: Icon(
            __style,
            _name,
            "mode_of_travel"
        )
    val add_business: Icon
        get() = __map?.get("add_business") ?: Icon(
            __style,
            _name,
            "add_business"
        )
    val miscellaneous_services: Icon
        get() = __map?.get("miscellaneous_services") ?: Icon(
            __style,
            _name,
            "miscellaneous_services"
        )
    val transfer_within_a_station: Icon
        get() = __map?.get("transfer_within_a_station") ?: Icon(
            __style,
            _name,
            "transfer_within_a_station"
        )
    val medical_information: Icon
        get() = __map?.get("medical_information") ?: Icon(
            __style,
            _name,
            "medical_information"
        )
    val local_fire_department: Icon
        get() = __map?.get("local_fire_department") ?: Icon(
            __style,
            _name,
            "local_fire_department"
        )
    val agriculture: Icon
        get() = __map?.get("agriculture") ?: Icon(
            __style,
            _name,
            "agriculture"
        )
    val delivery_dining: Icon
        get() = __map?.get("delivery_dining") ?: Icon(
            __style,
            _name,
            "delivery_dining"
        )
    /**
     * When __map holds an entry for "local_drink", the elvis operator never evaluates its
     * right-hand side, so that read allocates no default Icon. The fallback constructor runs only
     * when the lookup yields null.
     */
    val local_drink: Icon get() = __map?.get("local_drink") ?: Icon(__style, _name, "local_drink")
    val departure_board: Icon
        get() = __map?.get("departure_board") ?: Icon(
            __style,
            _name,
            "departure_board"
        )
    val satellite: Icon get() = __map?.get("satellite") ?: Icon(__style, _name, "satellite")
    val volunteer_activism: Icon
        get() = __map?.get("volunteer_activism") ?: Icon(
            __style,
            _name,
            "volunteer_activism"
        )
    val directions_transit: Icon
        get() = __map?.get("directions_transit") ?: Icon(
            __style,
            _name,
            "directions_transit"
        )
    val edit_road: Icon get() = __map?.get("edit_road") ?: Icon(__style, _name, "edit_road")
    val roundabout_right: Icon
        get() = __map?.get("roundabout_right") ?: Icon(
            __style,
            _name,
            "roundabout_right"
        )
    val directions_car_filled: Icon
        get() = __map?.get("directions_car_filled") ?: Icon(
            __style,
            _name,
            "directions_car_filled"
        )
    /**
     * Defaults follow the instance's style. copy(__style = s2) yields an object whose money getter
     * builds Icon(s2, _name, "money") when no override exists. An overriding map value keeps
     * whatever style it was made with, because copy carries the same __map across unchanged.
     */
    val money: Icon get() = __map?.get("money") ?: Icon(__style, _name, "money")
    val directions_subway_filled: Icon
        get() = __map?.get("directions_subway_filled") ?: Icon(
            __style,
            _name,
            "directions_subway_filled"
        )
    val wrong_location: Icon
        get() = __map?.get("wrong_location") ?: Icon(
            __style,
            _name,
            "wrong_location"
        )
    val fort: Icon get() = __map?.get("fort") ?: Icon(__style, _name, "fort")
    val directions_transit_filled: Icon
        get() = __map?.get("directions_transit_filled") ?: Icon(
            __style,
            _name,
            "directions_transit_filled"
        )
    val bakery_dining: Icon
        get() = __map?.get("bakery_dining") ?: Icon(
            __style,
            _name,
            "bakery_dining"
        )
    val safety_check: Icon
        get() = __map?.get("safety_check") ?: Icon(
            __style,
            _name,
            "safety_check"
        )
    val local_activity: Icon
        get() = __map?.get("local_activity") ?: Icon(
            __style,
            _name,
            "local_activity"
        )
    val local_library: Icon
        get() = __map?.get("local_library") ?: Icon(
            __style,
            _name,
            "local_library"
        )
    val local_bar: Icon get() = __map?.get("local_bar") ?: Icon(__style, _name, "local_bar")
    /**
     * get() is the only route driven by a name held as data, for example a name read from
     * settings. These properties need the icon fixed at compile time, so code that chooses an icon
     * at run time must call get and handle its null result for names outside its list.
     */
    val navigation: Icon get() = __map?.get("navigation") ?: Icon(__style, _name, "navigation")
    val dinner_dining: Icon
        get() = __map?.get("dinner_dining") ?: Icon(
            __style,
            _name,
            "dinner_dining"
        )
    val fork_left: Icon get() = __map?.get("fork_left") ?: Icon(__style, _name, "fork_left")
    val handyman: Icon get() = __map?.get("handyman") ?: Icon(__style, _name, "handyman")
    val zoom_in_map: Icon get() = __map?.get("zoom_in_map") ?: Icon(__style, _name, "zoom_in_map")
    val zoom_out_map: Icon
        get() = __map?.get("zoom_out_map") ?: Icon(
            __style,
            _name,
            "zoom_out_map"
        )
    val stadium: Icon get() = __map?.get("stadium") ?: Icon(__style, _name, "stadium")
    val tram: Icon get() = __map?.get("tram") ?: Icon(__style, _name, "tram")
    val hardware: Icon get() = __map?.get("hardware") ?: Icon(__style, _name, "hardware")
    val breakfast_dining: Icon
        get() = __map?.get("breakfast_dining") ?: Icon(
            __style,
            _name,
            "breakfast_dining"
        )
    val streetview: Icon get() = __map?.get("streetview") ?: Icon(__style, _name, "streetview")
    val taxi_alert: Icon
        get() = __map?.get("taxi_alert") ?: Icon(
            __style,
            _name,
            "taxi_alert"
        )
    val bike_scooter: Icon
        get() = __map?.get("bike_scooter") ?: Icon(
            __style,
            _name,
            "bike_scooter"
        )
    /**
     * Java callers reach these properties through generated getters, for example getLocal_phone(),
     * and reach __360 as get__360(). The naming follows the Kotlin identifiers, not the map keys.
     */
    val local_phone: Icon get() = __map?.get("local_phone") ?: Icon(__style, _name, "local_phone")
    val directions_bus_filled: Icon
        get() = __map?.get("directions_bus_filled") ?: Icon(
            __style,
            _name,
            "directions_bus_filled"
        )
    val add_location_alt: Icon
        get() = __map?.get("add_location_alt") ?: Icon(
            __style,
            _name,
            "add_location_alt"
        )
    val pest_control_rodent: Icon
        get() = __map?.get("pest_control_rodent") ?: Icon(
            __style,
            _name,
            "pest_control_rodent"
        )
    val electric_rickshaw: Icon
        get() = __map?.get("electric_rickshaw") ?: Icon(
            __style,
            _name,
            "electric_rickshaw"
        )
    val menu_book: Icon get() = __map?.get("menu_book") ?: Icon(__style, _name, "menu_book")
    val signpost: Icon get() = __map?.get("signpost") ?: Icon(__style, _name, "signpost")
    val church: Icon get() = __map?.get("church") ?: Icon(__style, _name, "church")
    /**
     * Neither the getters nor get check the map's keys. A map with an entry under a key that is
     * not an icon name, such as "foo", is accepted. That entry is never returned: the getters ask
     * only for their own literals, and get returns null for such a name before it looks at the
     * map.
     */
    val minor_crash: Icon get() = __map?.get("minor_crash") ?: Icon(__style, _name, "minor_crash")
    val pin_drop: Icon get() = __map?.get("pin_drop") ?: Icon(__style, _name, "pin_drop")
    val ramp_left: Icon get() = __map?.get("ramp_left") ?: Icon(__style, _name, "ramp_left")
    val electric_moped: Icon
        get() = __map?.get("electric_moped") ?: Icon(
            __style,
            _name,
            "electric_moped"
        )
    val local_see: Icon get() = __map?.get("local_see") ?: Icon(__style, _name, "local_see")
    val transit_enterexit: Icon
        get() = __map?.get("transit_enterexit") ?: Icon(
            __style,
            _name,
            "transit_enterexit"
        )
    val wine_bar: Icon get() = __map?.get("wine_bar") ?: Icon(__style, _name, "wine_bar")
    val place: Icon get() = __map?.get("place") ?: Icon(__style, _name, "place")
    val soup_kitchen: Icon
        get() = __map?.get("soup_kitchen") ?: Icon(
            __style,
            _name,
            "soup_kitchen"
        )
    /**
     * The property called map returns an Icon, not a Map, and is unrelated to the private __map
     * field. Inside this class, map refers to this getter, so code that means the overrides must
     * use __map.
     */
    val map: Icon get() = __map?.get("map") ?: Icon(__style, _name, "map")
    val local_parking: Icon
        get() = __map?.get("local_parking") ?: Icon(
            __style,
            _name,
            "local_parking"
        )
    val screen_rotation_alt: Icon
        get() = __map?.get("screen_rotation_alt") ?: Icon(
            __style,
            _name,
            "screen_rotation_alt"
        )
    val u_turn_left: Icon
        get() = __map?.get("u_turn_left") ?: Icon(
            __style,
            _name,
            "u_turn_left"
        )
    val restaurant: Icon get() = __map?.get("restaurant") ?: Icon(__style, _name, "restaurant")
    val directions_car: Icon
        get() = __map?.get("directions_car") ?: Icon(
            __style,
            _name,
            "directions_car"
        )
    val person_pin_circle: Icon
        get() = __map?.get("person_pin_circle") ?: Icon(
            __style,
            _name,
            "person_pin_circle"
        )
    val temple_buddhist: Icon
        get() = __map?.get("temple_buddhist") ?: Icon(
            __style,
            _name,
            "temple_buddhist"
        )
    val local_dining: Icon
        get() = __map?.get("local_dining") ?: Icon(
            __style,
            _name,
            "local_dining"
        )
    val no_transfer: Icon
        get() = __map?.get("no_transfer") ?: Icon(
            __style,
            _name,
            "no_transfer"
        )
    val dry_cleaning: Icon
        get() = __map?.get("dry_cleaning") ?: Icon(
            __style,
            _name,
            "dry_cleaning"
        )
    val fastfood: Icon get() = __map?.get("fastfood") ?: Icon(__style, _name, "fastfood")
    val ramp_right: Icon get() = __map?.get("ramp_right") ?: Icon(__style, _name, "ramp_right")
    /**
     * The JSON key and the override's own name are independent. With mapOf("hvac" to v), where v
     * was built under some other icon name, hvac returns v. jsonElement then writes v's JSON under
     * the fixed key "hvac", so the key comes from the literal here and the value's content comes
     * from v.
     */
    val hvac: Icon get() = __map?.get("hvac") ?: Icon(__style, _name, "hvac")
    val pedal_bike: Icon get() = __map?.get("pedal_bike") ?: Icon(__style, _name, "pedal_bike")
    val remove_road: Icon
        get() = __map?.get("remove_road") ?: Icon(
            __style,
            _name,
            "remove_road"
        )
    val tire_repair: Icon
        get() = __map?.get("tire_repair") ?: Icon(
            __style,
            _name,
            "tire_repair"
        )
    val local_hospital: Icon
        get() = __map?.get("local_hospital") ?: Icon(
            __style,
            _name,
            "local_hospital"
        )
    val cleaning_services: Icon
        get() = __map?.get("cleaning_services") ?: Icon(
            __style,
            _name,
            "cleaning_services"
        )
    val turn_right: Icon
        get() = __map?.get("turn_right") ?: Icon(__style, _name, "turn_right")
    val sos: Icon get() = __map?.get("sos") ?: Icon(__style, _name, "sos")
    val traffic: Icon get() = __map?.get("traffic") ?: Icon(__style, _name, "traffic")
    val design_services: Icon
        get() = __map?.get("design_services") ?: Icon(
            __style,
            _name,
            "design_services"
        )
    val local_movies: Icon
        get() = __map?.get("local_movies") ?: Icon(
            __style,
            _name,
            "local_movies"
        )
    /**
     * Adding an icon takes three coordinated edits: a when branch in get, a property like this
     * one, and an entry in jsonElement. An icon that has a property but no when branch could be
     * reached only through the property, and one missing from jsonElement would be left out of the
     * JSON.
     */
    val ev_station: Icon get() = __map?.get("ev_station") ?: Icon(__style, _name, "ev_station")
    val temple_hindu: Icon
        get() = __map?.get("temple_hindu") ?: Icon(
            __style,
            _name,
            "temple_hindu"
        )
    val local_hotel: Icon get() = __map?.get("local_hotel") ?: Icon(__style, _name, "local_hotel")
    val add_road: Icon get() = __map?.get("add_road") ?: Icon(__style, _name, "add_road")
    val medical_services: Icon
        get() = __map?.get("medical_services") ?: Icon(
            __style,
            _name,
            "medical_services"
        )
    val compass_calibration: Icon
        get() = __map?.get("compass_calibration") ?: Icon(
            __style,
            _name,
            "compass_calibration"
        )
    val turn_sharp_right: Icon
        get() = __map?.get("turn_sharp_right") ?: Icon(
            __style,
            _name,
            "turn_sharp_right"
        )
    /**
     * Entries in __map under keys that no getter asks for, such as a misspelled "direction", have
     * no effect on directions or on any other property. They are also absent from jsonElement,
     * which builds its object from the getters and not from the map.
     */
    val directions: Icon get() = __map?.get("directions") ?: Icon(__style, _name, "directions")
    val car_rental: Icon get() = __map?.get("car_rental") ?: Icon(__style, _name, "car_rental")
    val electrical_services: Icon
        get() = __map?.get("electrical_services") ?: Icon(
            __style,
            _name,
            "electrical_services"
        )
    val turn_sharp_left: Icon
        get() = __map?.get("turn_sharp_left") ?: Icon(
            __style,
            _name,
            "turn_sharp_left"
        )
    /**
     * Each default, here and in get, passes its arguments in one order: style, then category name,
     * then icon name. If that order were swapped in one getter, the default from the property
     * would no longer equal the one get builds for the same name, since get keeps the order shown
     * in its when branches.
     */
    val beenhere: Icon get() = __map?.get("beenhere") ?: Icon(__style, _name, "beenhere")
    val snowmobile: Icon get() = __map?.get("snowmobile") ?: Icon(__style, _name, "snowmobile")
    val restaurant_menu: Icon
        get() = __map?.get("restaurant_menu") ?: Icon(
            __style,
            _name,
            "restaurant_menu"
        )
    val local_taxi: Icon get() = __map?.get("local_taxi") ?: Icon(__style, _name, "local_taxi")
    val directions_boat_filled: Icon
        get() = __map?.get("directions_boat_filled") ?: Icon(
            __style,
            _name,
            "directions_boat_filled"
        )
    val edit_attributes: Icon
        get() = __map?.get("edit_attributes") ?: Icon(
            __style,
            _name,
            "edit_attributes"
        )
    val person_pin: Icon get() = __map?.get("person_pin") ?: Icon(__style, _name, "person_pin")
    val layers_clear: Icon get() = __map?.get("layers_clear") ?: Icon(__style, _name, "layers_clear")
    val rate_review: Icon get() = __map?.get("rate_review") ?: Icon(__style, _name, "rate_review")
    val airline_stops: Icon
        get() = __map?.get("airline_stops") ?: Icon(
            __style,
            _name,
            "airline_stops"
        )
    val maps_ugc: Icon get() = __map?.get("maps_ugc") ?: Icon(__style, _name, "maps_ugc")
    val directions_boat: Icon
        get() = __map?.get("directions_boat") ?: Icon(
            __style,
            _name,
            "directions_boat"
        )
    val local_mall: Icon get() = __map?.get("local_mall") ?: Icon(__style, _name, "local_mall")
    val near_me: Icon get() = __map?.get("near_me") ?: Icon(__style, _name, "near_me")
    val set_meal: Icon get() = __map?.get("set_meal") ?: Icon(__style, _name, "set_meal")
    /**
     * Unlike get, which returns null for names outside its list, this getter is non-null. It
     * returns either the map value, which the Map<String, Icon> type makes non-null, or a newly
     * built Icon.
     */
    val park: Icon get() = __map?.get("park") ?: Icon(__style, _name, "park")
    val near_me_disabled: Icon
        get() = __map?.get("near_me_disabled") ?: Icon(
            __style,
            _name,
            "near_me_disabled"
        )
    val factory: Icon get() = __map?.get("factory") ?: Icon(__style, _name, "factory")
    val alt_route: Icon get() = __map?.get("alt_route") ?: Icon(__style, _name, "alt_route")
    val local_atm: Icon get() = __map?.get("local_atm") ?: Icon(__style, _name, "local_atm")
    val local_gas_station: Icon
        get() = __map?.get("local_gas_station") ?: Icon(
            __style,
            _name,
            "local_gas_station"
        )
    val hail: Icon get() = __map?.get("hail") ?: Icon(__style, _name, "hail")
    val multiple_stop: Icon
        get() = __map?.get("multiple_stop") ?: Icon(
            __style,
            _name,
            "multiple_stop"
        )
    val electric_car: Icon
        get() = __map?.get("electric_car") ?: Icon(
            __style,
            _name,
            "electric_car"
        )
    val no_crash: Icon get() = __map?.get("no_crash") ?: Icon(__style, _name, "no_crash")
    val no_meals: Icon get() = __map?.get("no_meals") ?: Icon(__style, _name, "no_meals")
    val diamond: Icon get() = __map?.get("diamond") ?: Icon(__style, _name, "diamond")
    val bus_alert: Icon get() = __map?.get("bus_alert") ?: Icon(__style, _name, "bus_alert")
    /**
     * category is an icon key like the others and has nothing to do with the category name stored
     * in _name. _name is private and reaches callers only through the Icon constructor calls, the
     * "name" key written by jsonElement and the data-class toString.
     */
    val category: Icon get() = __map?.get("category") ?: Icon(__style, _name, "category")

    // Serializes the category name, its style and every icon (map entry or default).
    internal fun jsonElement(): JsonElement {
        // The JSON is built from the properties, not from __map. Each icon appears under its fixed
        // key, holding either the override's JSON or the default's, and map entries under other
        // keys are left out. mapOf keeps insertion order, so the keys run "name", "_style", then
        // the icons in this sequence. Serializing creates one fresh Icon per absent key on each
        // call. No icon key equals "name" or "_style", so no icon entry silently replaces a header
        // field, which a duplicate key in mapOf would do, with the last entry winning.
        return JsonObject(
            mapOf(
                "name" to JsonPrimitive(_name),
                "_style" to JsonPrimitive(__style.name),
                "local_pizza" to local_pizza.jsonElement(),
                "egg" to egg.jsonElement(),
                "store_mall_directory" to store_mall_directory.jsonElement(),
                "emergency_share" to emergency_share.jsonElement(),
                "pest_control" to pest_control.jsonElement(),
                "car_repair" to car_repair.jsonElement(),
                "local_laundry_service" to local_laundry_service.jsonElement(),
                "directions_bus" to directions_bus.jsonElement(),
                "local_airport" to local_airport.jsonElement(),
                "local_car_wash" to local_car_wash.jsonElement(),
                "fire_hydrant_alt" to fire_hydrant_alt.jsonElement(),
                "merge" to merge.jsonElement(),
                "moped" to moped.jsonElement(),
                "attractions" to attractions.jsonElement(),
                "moving" to moving.jsonElement(),
                "run_circle" to run_circle.jsonElement(),
                "turn_left" to turn_left.jsonElement(),
                "terrain" to terrain.jsonElement(),
                "egg_alt" to egg_alt.jsonElement(),
                "local_pharmacy" to local_pharmacy.jsonElement(),
                "my_location" to my_location.jsonElement(),
                "directions_run" to directions_run.jsonElement(),
                "festival" to festival.jsonElement(),
                "turn_slight_left" to turn_slight_left.jsonElement(),
                "synagogue" to synagogue.jsonElement(),
                "local_printshop" to local_printshop.jsonElement(),
                "roundabout_left" to roundabout_left.jsonElement(),
                "directions_railway_filled" to directions_railway_filled.jsonElement(),
                "warehouse" to warehouse.jsonElement(),
                "360" to __360.jsonElement(),
                "local_offer" to local_offer.jsonElement(),
                "badge" to badge.jsonElement(),
                "fire_truck" to fire_truck.jsonElement(),
                "theater_comedy" to theater_comedy.jsonElement(),
                "route" to route.jsonElement(),
                "local_post_office" to local_post_office.jsonElement(),
                "crisis_alert" to crisis_alert.jsonElement(),
                "local_play" to local_play.jsonElement(),
                "local_police" to local_police.jsonElement(),
                "flight" to flight.jsonElement(),
                "forest" to forest.jsonElement(),
                "mosque" to mosque.jsonElement(),
                "local_grocery_store" to local_grocery_store.jsonElement(),
                "takeout_dining" to takeout_dining.jsonElement(),
                "liquor" to liquor.jsonElement(),
                "brunch_dining" to brunch_dining.jsonElement(),
                "local_shipping" to local_shipping.jsonElement(),
                "hotel" to hotel.jsonElement(),
                "local_convenience_store" to local_convenience_store.jsonElement(),
                "fork_right" to fork_right.jsonElement(),
                "local_cafe" to local_cafe.jsonElement(),
                "nightlife" to nightlife.jsonElement(),
                "car_crash" to car_crash.jsonElement(),
                "ramen_dining" to ramen_dining.jsonElement(),
                "lunch_dining" to lunch_dining.jsonElement(),
                "two_wheeler" to two_wheeler.jsonElement(),
                "emergency_recording" to emergency_recording.jsonElement(),
                "directions_bike" to directions_bike.jsonElement(),
                "straight" to straight.jsonElement(),
                "directions_walk" to directions_walk.jsonElement(),
                "subway" to subway.jsonElement(),
                "turn_slight_right" to turn_slight_right.jsonElement(),
                "directions_subway" to directions_subway.jsonElement(),
                "u_turn_right" to u_turn_right.jsonElement(),
                "castle" to castle.jsonElement(),
                "kebab_dining" to kebab_dining.jsonElement(),
                "emergency" to emergency.jsonElement(),
                "directions_railway" to directions_railway.jsonElement(),
                "electric_bike" to electric_bike.jsonElement(),
                "connecting_airports" to connecting_airports.jsonElement(),
                "flight_class" to flight_class.jsonElement(),
                "edit_location" to edit_location.jsonElement(),
                "layers" to layers.jsonElement(),
                "not_listed_location" to not_listed_location.jsonElement(),
                "add_location" to add_location.jsonElement(),
                "airlines" to airlines.jsonElement(),
                "atm" to atm.jsonElement(),
                "edit_location_alt" to edit_location_alt.jsonElement(),
                "train" to train.jsonElement(),
                "plumbing" to plumbing.jsonElement(),
                "railway_alert" to railway_alert.jsonElement(),
                "icecream" to icecream.jsonElement(),
                "celebration" to celebration.jsonElement(),
                "local_florist" to local_florist.jsonElement(),
                "museum" to museum.jsonElement(),
                "trip_origin" to trip_origin.jsonElement(),
                "sailing" to sailing.jsonElement(),
                "electric_scooter" to electric_scooter.jsonElement(),
                "mode_of_travel" to mode_of_travel.jsonElement(),
                "add_business" to add_business.jsonElement(),
                "miscellaneous_services" to miscellaneous_services.jsonElement(),
                "transfer_within_a_station" to transfer_within_a_station.jsonElement(),
                "medical_information" to medical_information.jsonElement(),
                "local_fire_department" to local_fire_department.jsonElement(),
                "agriculture" to agriculture.jsonElement(),
                "delivery_dining" to delivery_dining.jsonElement(),
                "local_drink" to local_drink.jsonElement(),
                "departure_board" to departure_board.jsonElement(),
                "satellite" to satellite.jsonElement(),
                "volunteer_activism" to volunteer_activism.jsonElement(),
                "directions_transit" to directions_transit.jsonElement(),
                "edit_road" to edit_road.jsonElement(),
                "roundabout_right" to roundabout_right.jsonElement(),
                "directions_car_filled" to directions_car_filled.jsonElement(),
                "money" to money.jsonElement(),
                "directions_subway_filled" to directions_subway_filled.jsonElement(),
                "wrong_location" to wrong_location.jsonElement(),
                "fort" to fort.jsonElement(),
                "directions_transit_filled" to directions_transit_filled.jsonElement(),
                "bakery_dining" to bakery_dining.jsonElement(),
                "safety_check" to safety_check.jsonElement(),
                "local_activity" to local_activity.jsonElement(),
                "local_library" to local_library.jsonElement(),
                "local_bar" to local_bar.jsonElement(),
                "navigation" to navigation.jsonElement(),
                "dinner_dining" to dinner_dining.jsonElement(),
                "fork_left" to fork_left.jsonElement(),
                "handyman" to handyman.jsonElement(),
                "zoom_in_map" to zoom_in_map.jsonElement(),
                "zoom_out_map" to zoom_out_map.jsonElement(),
                "stadium" to stadium.jsonElement(),
                "tram" to tram.jsonElement(),
                "hardware" to hardware.jsonElement(),
                "breakfast_dining" to breakfast_dining.jsonElement(),
                "streetview" to streetview.jsonElement(),
                "taxi_alert" to taxi_alert.jsonElement(),
                "bike_scooter" to bike_scooter.jsonElement(),
                "local_phone" to local_phone.jsonElement(),
                "directions_bus_filled" to directions_bus_filled.jsonElement(),
                "add_location_alt" to add_location_alt.jsonElement(),
                "pest_control_rodent" to pest_control_rodent.jsonElement(),
                "electric_rickshaw" to electric_rickshaw.jsonElement(),
                "menu_book" to menu_book.jsonElement(),
                "signpost" to signpost.jsonElement(),
                "church" to church.jsonElement(),
                "minor_crash" to minor_crash.jsonElement(),
                "pin_drop" to pin_drop.jsonElement(),
                "ramp_left" to ramp_left.jsonElement(),
                "electric_moped" to electric_moped.jsonElement(),
                "local_see" to local_see.jsonElement(),
                "transit_enterexit" to transit_enterexit.jsonElement(),
                "wine_bar" to wine_bar.jsonElement(),
                "place" to place.jsonElement(),
                "soup_kitchen" to soup_kitchen.jsonElement(),
                "map" to map.jsonElement(),
                "local_parking" to local_parking.jsonElement(),
                "screen_rotation_alt" to screen_rotation_alt.jsonElement(),
                "u_turn_left" to u_turn_left.jsonElement(),
                "restaurant" to restaurant.jsonElement(),
                "directions_car" to directions_car.jsonElement(),
                "person_pin_circle" to person_pin_circle.jsonElement(),
                "temple_buddhist" to temple_buddhist.jsonElement(),
                "local_dining" to local_dining.jsonElement(),
                "no_transfer" to no_transfer.jsonElement(),
                "dry_cleaning" to dry_cleaning.jsonElement(),
                "fastfood" to fastfood.jsonElement(),
                "ramp_right" to ramp_right.jsonElement(),
                "hvac" to hvac.jsonElement(),
                "pedal_bike" to pedal_bike.jsonElement(),
                "remove_road" to remove_road.jsonElement(),
                "tire_repair" to tire_repair.jsonElement(),
                "local_hospital" to local_hospital.jsonElement(),
                "cleaning_services" to cleaning_services.jsonElement(),
                "turn_right" to turn_right.jsonElement(),
                "sos" to sos.jsonElement(),
                "traffic" to traffic.jsonElement(),
                "design_services" to design_services.jsonElement(),
                "local_movies" to local_movies.jsonElement(),
                "ev_station" to ev_station.jsonElement(),
                "temple_hindu" to temple_hindu.jsonElement(),
                "local_hotel" to local_hotel.jsonElement(),
                "add_road" to add_road.jsonElement(),
                "medical_services" to medical_services.jsonElement(),
                "compass_calibration" to compass_calibration.jsonElement(),
                "turn_sharp_right" to turn_sharp_right.jsonElement(),
                "directions" to directions.jsonElement(),
                "car_rental" to car_rental.jsonElement(),
                "electrical_services" to electrical_services.jsonElement(),
                "turn_sharp_left" to turn_sharp_left.jsonElement(),
                "beenhere" to beenhere.jsonElement(),
                "snowmobile" to snowmobile.jsonElement(),
                "restaurant_menu" to restaurant_menu.jsonElement(),
                "local_taxi" to local_taxi.jsonElement(),
                "directions_boat_filled" to directions_boat_filled.jsonElement(),
                "edit_attributes" to edit_attributes.jsonElement(),
                "person_pin" to person_pin.jsonElement(),
                "layers_clear" to layers_clear.jsonElement(),
                "rate_review" to rate_review.jsonElement(),
                "airline_stops" to airline_stops.jsonElement(),
                "maps_ugc" to maps_ugc.jsonElement(),
                "directions_boat" to directions_boat.jsonElement(),
                "local_mall" to local_mall.jsonElement(),
                "near_me" to near_me.jsonElement(),
                "set_meal" to set_meal.jsonElement(),
                "park" to park.jsonElement(),
                "near_me_disabled" to near_me_disabled.jsonElement(),
                "factory" to factory.jsonElement(),
                "alt_route" to alt_route.jsonElement(),
                "local_atm" to local_atm.jsonElement(),
                "local_gas_station" to local_gas_station.jsonElement(),
                "hail" to hail.jsonElement(),
                "multiple_stop" to multiple_stop.jsonElement(),
                "electric_car" to electric_car.jsonElement(),
                "no_crash" to no_crash.jsonElement(),
                "no_meals" to no_meals.jsonElement(),
                "diamond" to diamond.jsonElement(),
                "bus_alert" to bus_alert.jsonElement(),
                "category" to category.jsonElement()
            )
        )
    }

    /**
     * The companion object is empty. It still gives the class a Companion, so extension members
     * declared on MapsMainIconsCategories.Companion could be called through the class name without
     * an instance.
     */
    companion object {

    }
}
