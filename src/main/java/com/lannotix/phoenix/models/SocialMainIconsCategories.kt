/*
 * Models one icon category as a category name, a style and an optional map of override icons keyed
 * by icon name. Icons can be reached two ways: through a read-only property per icon, or through
 * get(), which turns a string key into the same kind of result or into null for a key it does not
 * recognize. Both paths check the override map first. If the map has no entry, they build a new
 * Icon from the style, the category name and the icon key, so reading an icon never changes the
 * object. jsonElement combines the resolved icons with the category name and the style name into
 * one JSON object, while equals, hashCode and toString work only from the three constructor
 * values.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serialized through SocialMainIconsCategoriesSerializer instead of a generated serializer. The
 * constructor takes the category name, the style that every default Icon is built with, and the
 * override map; the map defaults to an empty map but may also be passed as null. The icon names
 * are listed separately in get(), in the properties and in jsonElement. A new icon must be added
 * in all three places to be reachable by string and also written to JSON, and an icon absent from
 * jsonElement's list is simply not written.
 */
@Serializable(with = SocialMainIconsCategoriesSerializer::class)
class SocialMainIconsCategories(
  _name: String, __style: Icons.Style, __map: Map<String, Icon>? = emptyMap()
) {
  /**
   * Category name, passed as the middle argument of each default Icon and written under the "name"
   * key by jsonElement. Inside get() it must be reached as this.name, because that method's
   * parameter is also called name and shadows it.
   */
  private val name: String = _name
  /**
   * Style shared by every default Icon this object builds. jsonElement writes only the style's
   * name, under "_style", while equals, hashCode and toString use the whole value.
   */
  private val style: Icons.Style = __style
  /**
   * Override icons keyed by icon name. Every lookup goes through map?.get, so a null map resolves
   * icons exactly like an empty one, but equals still tells them apart, because null == emptyMap()
   * is false. Keys are matched exactly and case-sensitively, so an entry under "Cake" never
   * replaces the cake icon.
   */
  private val map: Map<String, Icon>? = __map

  /**
   * Looks an icon up by its key and returns null for any name not listed below, including the
   * empty string. Every hit returns the map entry under that key, as the matching property does, or
   * else a fresh Icon from this category's style and name.
   */
  fun get(name: String): Icon? {
    // The when turns a recognized key into a default Icon and yields null for anything else. The
    // ?.let then looks up the map under that Icon's name and keeps the default only on a miss, so
    // a default is built even when the map wins, and then dropped. An unrecognized key returns
    // null even if the map holds an entry for it. Example: with map = mapOf("cake" to c),
    // get("cake") gives c, get("deck") gives Icon(style, this.name, "deck"), and get("foo") gives
    // null. The two aliased branches build their Icon with the unprefixed key, so "__6_ft_apart"
    // and "6_ft_apart" resolve alike.
    return when(name) {
      "roller_skating" -> Icon(style, this.name, name)
      "construction" -> Icon(style, this.name, name)
      "sports_cricket" -> Icon(style, this.name, name)
      "transgender" -> Icon(style, this.name, name)
      "sports_martial_arts" -> Icon(style, this.name, name)
      "notifications_paused" -> Icon(style, this.name, name)
      "thunderstorm" -> Icon(style, this.name, name)
      "surfing" -> Icon(style, this.name, name)
      "plus_one" -> Icon(style, this.name, name)
      "location_city" -> Icon(style, this.name, name)
      "vaccines" -> Icon(style, this.name, name)
      "elderly" -> Icon(style, this.name, name)
      "notifications_off" -> Icon(style, this.name, name)
      "__18_up_rating", "18_up_rating" -> Icon(style, this.name, "18_up_rating")
      "military_tech" -> Icon(style, this.name, name)
      "sports_motorsports" -> Icon(style, this.name, name)
      "snowboarding" -> Icon(style, this.name, name)
      "group_add" -> Icon(style, this.name, name)
      "group_off" -> Icon(style, this.name, name)
      "sentiment_very_satisfied" -> Icon(style, this.name, name)
      "precision_manufacturing" -> Icon(style, this.name, name)
      "__6_ft_apart", "6_ft_apart" -> Icon(style, this.name, "6_ft_apart")
      "sledding" -> Icon(style, this.name, name)
      "emoji_events" -> Icon(style, this.name, name)
      "cookie" -> Icon(style, this.name, name)
      "downhill_skiing" -> Icon(style, this.name, name)
      "domain" -> Icon(style, this.name, name)
      "face_2" -> Icon(style, this.name, name)
      "face_3" -> Icon(style, this.name, name)
      "face_4" -> Icon(style, this.name, name)
      "face_5" -> Icon(style, this.name, name)
      "face_6" -> Icon(style, this.name, name)
      "female" -> Icon(style, this.name, name)
      "fitbit" -> Icon(style, this.name, name)
      "emoji_food_beverage" -> Icon(style, this.name, name)
      "domain_add" -> Icon(style, this.name, name)
      "groups" -> Icon(style, this.name, name)
      "hiking" -> Icon(style, this.name, name)
      "add_moderator" -> Icon(style, this.name, name)
      "tornado" -> Icon(style, this.name, name)
      "emoji_nature" -> Icon(style, this.name, name)
      "sentiment_very_dissatisfied" -> Icon(style, this.name, name)
      "emoji_people" -> Icon(style, this.name, name)
      "psychology" -> Icon(style, this.name, name)
      "tsunami" -> Icon(style, this.name, name)
      "person_remove" -> Icon(style, this.name, name)
      "people" -> Icon(style, this.name, name)
      "person" -> Icon(style, this.name, name)
      "public" -> Icon(style, this.name, name)
      "reduce_capacity" -> Icon(style, this.name, name)
      "notifications_none" -> Icon(style, this.name, name)
      "nights_stay" -> Icon(style, this.name, name)
      "school" -> Icon(style, this.name, name)
      "sports" -> Icon(style, this.name, name)
      "south_america" -> Icon(style, this.name, name)
      "wallet" -> Icon(style, this.name, name)
      "sign_language" -> Icon(style, this.name, name)
      "health_and_safety" -> Icon(style, this.name, name)
      "heart_broken" -> Icon(style, this.name, name)
      "severe_cold" -> Icon(style, this.name, name)
      "sports_baseball" -> Icon(style, this.name, name)
      "follow_the_signs" -> Icon(style, this.name, name)
      "king_bed" -> Icon(style, this.name, name)
      "clean_hands" -> Icon(style, this.name, name)
      "emoji_transportation" -> Icon(style, this.name, name)
      "person_add_alt_1" -> Icon(style, this.name, name)
      "snowshoeing" -> Icon(style, this.name, name)
      "self_improvement" -> Icon(style, this.name, name)
      "no_luggage" -> Icon(style, this.name, name)
      "front_hand" -> Icon(style, this.name, name)
      "mood_bad" -> Icon(style, this.name, name)
      "switch_account" -> Icon(style, this.name, name)
      "fireplace" -> Icon(style, this.name, name)
      "group_remove" -> Icon(style, this.name, name)
      "thumb_up_alt" -> Icon(style, this.name, name)
      "sports_esports" -> Icon(style, this.name, name)
      "remove_moderator" -> Icon(style, this.name, name)
      "coronavirus" -> Icon(style, this.name, name)
      "personal_injury" -> Icon(style, this.name, name)
      "sports_volleyball" -> Icon(style, this.name, name)
      "boy" -> Icon(style, this.name, name)
      "co2" -> Icon(style, this.name, name)
      "man" -> Icon(style, this.name, name)
      "pix" -> Icon(style, this.name, name)
      "cake" -> Icon(style, this.name, name)
      "deck" -> Icon(style, this.name, name)
      "girl" -> Icon(style, this.name, name)
      "hive" -> Icon(style, this.name, name)
      "male" -> Icon(style, this.name, name)
      "mood" -> Icon(style, this.name, name)
      "poll" -> Icon(style, this.name, name)
      "sick" -> Icon(style, this.name, name)
      "sports_mma" -> Icon(style, this.name, name)
      "handshake" -> Icon(style, this.name, name)
      "blind" -> Icon(style, this.name, name)
      "flood" -> Icon(style, this.name, name)
      "group" -> Icon(style, this.name, name)
      "thumb_down_alt" -> Icon(style, this.name, name)
      "man_2" -> Icon(style, this.name, name)
      "man_3" -> Icon(style, this.name, name)
      "man_4" -> Icon(style, this.name, name)
      "masks" -> Icon(style, this.name, name)
      "pages" -> Icon(style, this.name, name)
      "piano" -> Icon(style, this.name, name)
      "scale" -> Icon(style, this.name, name)
      "share" -> Icon(style, this.name, name)
      "sentiment_dissatisfied" -> Icon(style, this.name, name)
      "sentiment_satisfied" -> Icon(style, this.name, name)
      "woman" -> Icon(style, this.name, name)
      "diversity_1" -> Icon(style, this.name, name)
      "diversity_2" -> Icon(style, this.name, name)
      "diversity_3" -> Icon(style, this.name, name)
      "assist_walker" -> Icon(style, this.name, name)
      "sports_rugby" -> Icon(style, this.name, name)
      "emoji_symbols" -> Icon(style, this.name, name)
      "cruelty_free" -> Icon(style, this.name, name)
      "sports_hockey" -> Icon(style, this.name, name)
      "emoji_objects" -> Icon(style, this.name, name)
      "sports_golf" -> Icon(style, this.name, name)
      "sports_kabaddi" -> Icon(style, this.name, name)
      "history_edu" -> Icon(style, this.name, name)
      "ice_skating" -> Icon(style, this.name, name)
      "workspace_premium" -> Icon(style, this.name, name)
      "person_2" -> Icon(style, this.name, name)
      "person_3" -> Icon(style, this.name, name)
      "person_4" -> Icon(style, this.name, name)
      "party_mode" -> Icon(style, this.name, name)
      "paragliding" -> Icon(style, this.name, name)
      "interests" -> Icon(style, this.name, name)
      "groups_2" -> Icon(style, this.name, name)
      "groups_3" -> Icon(style, this.name, name)
      "luggage" -> Icon(style, this.name, name)
      "scuba_diving" -> Icon(style, this.name, name)
      "sports_soccer" -> Icon(style, this.name, name)
      "sports_tennis" -> Icon(style, this.name, name)
      "catching_pokemon" -> Icon(style, this.name, name)
      "person_add_alt" -> Icon(style, this.name, name)
      "emoji_emotions" -> Icon(style, this.name, name)
      "no_adult_content" -> Icon(style, this.name, name)
      "volcano" -> Icon(style, this.name, name)
      "real_estate_agent" -> Icon(style, this.name, name)
      "person_outline" -> Icon(style, this.name, name)
      "connect_without_contact" -> Icon(style, this.name, name)
      "person_add" -> Icon(style, this.name, name)
      "person_off" -> Icon(style, this.name, name)
      "waving_hand" -> Icon(style, this.name, name)
      "sentiment_neutral" -> Icon(style, this.name, name)
      "kitesurfing" -> Icon(style, this.name, name)
      "psychology_alt" -> Icon(style, this.name, name)
      "person_remove_alt_1" -> Icon(style, this.name, name)
      "architecture" -> Icon(style, this.name, name)
      "single_bed" -> Icon(style, this.name, name)
      "compost" -> Icon(style, this.name, name)
      "recommend" -> Icon(style, this.name, name)
      "people_outline" -> Icon(style, this.name, name)
      "sports_gymnastics" -> Icon(style, this.name, name)
      "sports_handball" -> Icon(style, this.name, name)
      "social_distance" -> Icon(style, this.name, name)
      "piano_off" -> Icon(style, this.name, name)
      "ios_share" -> Icon(style, this.name, name)
      "travel_explore" -> Icon(style, this.name, name)
      "cyclone" -> Icon(style, this.name, name)
      "kayaking" -> Icon(style, this.name, name)
      "recycling" -> Icon(style, this.name, name)
      "notifications" -> Icon(style, this.name, name)
      "people_alt" -> Icon(style, this.name, name)
      "back_hand" -> Icon(style, this.name, name)
      "add_reaction" -> Icon(style, this.name, name)
      "landslide" -> Icon(style, this.name, name)
      "skateboarding" -> Icon(style, this.name, name)
      "sports_football" -> Icon(style, this.name, name)
      "woman_2" -> Icon(style, this.name, name)
      "safety_divider" -> Icon(style, this.name, name)
      "outdoor_grill" -> Icon(style, this.name, name)
      "scoreboard" -> Icon(style, this.name, name)
      "notification_add" -> Icon(style, this.name, name)
      "engineering" -> Icon(style, this.name, name)
      "elderly_woman" -> Icon(style, this.name, name)
      "nordic_walking" -> Icon(style, this.name, name)
      "edit_notifications" -> Icon(style, this.name, name)
      "sports_basketball" -> Icon(style, this.name, name)
      "sanitizer" -> Icon(style, this.name, name)
      "public_off" -> Icon(style, this.name, name)
      "science" -> Icon(style, this.name, name)
      "whatshot" -> Icon(style, this.name, name)
      "water_drop" -> Icon(style, this.name, name)
      "notifications_active" -> Icon(style, this.name, name)
      else -> null
    }?.let { map?.get(it.name) ?: it }
  }

  // Each icon comes from the map when present, otherwise a default icon of this category is built.
  val add_moderator: Icon get() { return map?.get("add_moderator") ?: Icon(style, name, "add_moderator") }

/**
 * These getters have no backing field. Every read repeats the map lookup and, on a miss, allocates
 * a new Icon, so two reads of a key that is not in the map return two distinct objects. Compare
 * results with equals rather than ===.
 */
val add_reaction: Icon get() { return map?.get("add_reaction") ?: Icon(style, name, "add_reaction") }

/**
 * Resolution order is the same for every getter: the map first, the default second. The map is
 * only read here, never written, so reading icons in any order or any number of times leaves the
 * object unchanged.
 */
val architecture: Icon get() { return map?.get("architecture") ?: Icon(style, name, "architecture") }

val assist_walker: Icon get() { return map?.get("assist_walker") ?: Icon(style, name, "assist_walker") }

val back_hand: Icon get() { return map?.get("back_hand") ?: Icon(style, name, "back_hand") }

val blind: Icon get() { return map?.get("blind") ?: Icon(style, name, "blind") }

val boy: Icon get() { return map?.get("boy") ?: Icon(style, name, "boy") }

/**
 * Worked case: with map = mapOf("cake" to c) this returns c itself, while with map null,
 * emptyMap(), or a map without a "cake" key it returns Icon(style, name, "cake").
 */
val cake: Icon get() { return map?.get("cake") ?: Icon(style, name, "cake") }

val catching_pokemon: Icon get() { return map?.get("catching_pokemon") ?: Icon(style, name, "catching_pokemon") }

val clean_hands: Icon get() { return map?.get("clean_hands") ?: Icon(style, name, "clean_hands") }

val co2: Icon get() { return map?.get("co2") ?: Icon(style, name, "co2") }

val compost: Icon get() { return map?.get("compost") ?: Icon(style, name, "compost") }

val connect_without_contact: Icon get() { return map?.get("connect_without_contact") ?: Icon(style, name, "connect_without_contact") }

val construction: Icon get() { return map?.get("construction") ?: Icon(style, name, "construction") }

val cookie: Icon get() { return map?.get("cookie") ?: Icon(style, name, "cookie") }

val coronavirus: Icon get() { return map?.get("coronavirus") ?: Icon(style, name, "coronavirus") }

val cruelty_free: Icon get() { return map?.get("cruelty_free") ?: Icon(style, name, "cruelty_free") }

val cyclone: Icon get() { return map?.get("cyclone") ?: Icon(style, name, "cyclone") }

/**
 * The getter looks up the map under the literal key "deck", whereas get("deck") looks it up under
 * the name of the Icon it has just built. Both reach the same entry only as long as those two
 * strings agree.
 */
val deck: Icon get() { return map?.get("deck") ?: Icon(style, name, "deck") }

/**
 * diversity_1, diversity_2 and diversity_3 are three independent keys. An override under one
 * changes neither of the others, because lookups never fall back from a numbered variant to a
 * sibling or to an unnumbered key.
 */
val diversity_1: Icon get() { return map?.get("diversity_1") ?: Icon(style, name, "diversity_1") }

val diversity_2: Icon get() { return map?.get("diversity_2") ?: Icon(style, name, "diversity_2") }

val diversity_3: Icon get() { return map?.get("diversity_3") ?: Icon(style, name, "diversity_3") }

val domain: Icon get() { return map?.get("domain") ?: Icon(style, name, "domain") }

val domain_add: Icon get() { return map?.get("domain_add") ?: Icon(style, name, "domain_add") }

val downhill_skiing: Icon get() { return map?.get("downhill_skiing") ?: Icon(style, name, "downhill_skiing") }

val edit_notifications: Icon get() { return map?.get("edit_notifications") ?: Icon(style, name, "edit_notifications") }

val elderly: Icon get() { return map?.get("elderly") ?: Icon(style, name, "elderly") }

val elderly_woman: Icon get() { return map?.get("elderly_woman") ?: Icon(style, name, "elderly_woman") }

val emoji_emotions: Icon get() { return map?.get("emoji_emotions") ?: Icon(style, name, "emoji_emotions") }

val emoji_events: Icon get() { return map?.get("emoji_events") ?: Icon(style, name, "emoji_events") }

val emoji_food_beverage: Icon get() { return map?.get("emoji_food_beverage") ?: Icon(style, name, "emoji_food_beverage") }

val emoji_nature: Icon get() { return map?.get("emoji_nature") ?: Icon(style, name, "emoji_nature") }

val emoji_objects: Icon get() { return map?.get("emoji_objects") ?: Icon(style, name, "emoji_objects") }

val emoji_people: Icon get() { return map?.get("emoji_people") ?: Icon(style, name, "emoji_people") }

val emoji_symbols: Icon get() { return map?.get("emoji_symbols") ?: Icon(style, name, "emoji_symbols") }

val emoji_transportation: Icon get() { return map?.get("emoji_transportation") ?: Icon(style, name, "emoji_transportation") }

val engineering: Icon get() { return map?.get("engineering") ?: Icon(style, name, "engineering") }

val face_2: Icon get() { return map?.get("face_2") ?: Icon(style, name, "face_2") }

val face_3: Icon get() { return map?.get("face_3") ?: Icon(style, name, "face_3") }

val face_4: Icon get() { return map?.get("face_4") ?: Icon(style, name, "face_4") }

val face_5: Icon get() { return map?.get("face_5") ?: Icon(style, name, "face_5") }

val face_6: Icon get() { return map?.get("face_6") ?: Icon(style, name, "face_6") }

val female: Icon get() { return map?.get("female") ?: Icon(style, name, "female") }

val fireplace: Icon get() { return map?.get("fireplace") ?: Icon(style, name, "fireplace") }

val fitbit: Icon get() { return map?.get("fitbit") ?: Icon(style, name, "fitbit") }

val flood: Icon get() { return map?.get("flood") ?: Icon(style, name, "flood") }

val follow_the_signs: Icon get() { return map?.get("follow_the_signs") ?: Icon(style, name, "follow_the_signs") }

val front_hand: Icon get() { return map?.get("front_hand") ?: Icon(style, name, "front_hand") }

val girl: Icon get() { return map?.get("girl") ?: Icon(style, name, "girl") }

val group: Icon get() { return map?.get("group") ?: Icon(style, name, "group") }

val group_add: Icon get() { return map?.get("group_add") ?: Icon(style, name, "group_add") }

val group_off: Icon get() { return map?.get("group_off") ?: Icon(style, name, "group_off") }

val group_remove: Icon get() { return map?.get("group_remove") ?: Icon(style, name, "group_remove") }

val groups: Icon get() { return map?.get("groups") ?: Icon(style, name, "groups") }

val groups_2: Icon get() { return map?.get("groups_2") ?: Icon(style, name, "groups_2") }

val groups_3: Icon get() { return map?.get("groups_3") ?: Icon(style, name, "groups_3") }

val handshake: Icon get() { return map?.get("handshake") ?: Icon(style, name, "handshake") }

val health_and_safety: Icon get() { return map?.get("health_and_safety") ?: Icon(style, name, "health_and_safety") }

val heart_broken: Icon get() { return map?.get("heart_broken") ?: Icon(style, name, "heart_broken") }

val hiking: Icon get() { return map?.get("hiking") ?: Icon(style, name, "hiking") }

val history_edu: Icon get() { return map?.get("history_edu") ?: Icon(style, name, "history_edu") }

val hive: Icon get() { return map?.get("hive") ?: Icon(style, name, "hive") }

val ice_skating: Icon get() { return map?.get("ice_skating") ?: Icon(style, name, "ice_skating") }

val interests: Icon get() { return map?.get("interests") ?: Icon(style, name, "interests") }

val ios_share: Icon get() { return map?.get("ios_share") ?: Icon(style, name, "ios_share") }

val kayaking: Icon get() { return map?.get("kayaking") ?: Icon(style, name, "kayaking") }

val king_bed: Icon get() { return map?.get("king_bed") ?: Icon(style, name, "king_bed") }

val kitesurfing: Icon get() { return map?.get("kitesurfing") ?: Icon(style, name, "kitesurfing") }

val landslide: Icon get() { return map?.get("landslide") ?: Icon(style, name, "landslide") }

val location_city: Icon get() { return map?.get("location_city") ?: Icon(style, name, "location_city") }

val luggage: Icon get() { return map?.get("luggage") ?: Icon(style, name, "luggage") }

val male: Icon get() { return map?.get("male") ?: Icon(style, name, "male") }

val man: Icon get() { return map?.get("man") ?: Icon(style, name, "man") }

val man_2: Icon get() { return map?.get("man_2") ?: Icon(style, name, "man_2") }

val man_3: Icon get() { return map?.get("man_3") ?: Icon(style, name, "man_3") }

val man_4: Icon get() { return map?.get("man_4") ?: Icon(style, name, "man_4") }

val masks: Icon get() { return map?.get("masks") ?: Icon(style, name, "masks") }

val military_tech: Icon get() { return map?.get("military_tech") ?: Icon(style, name, "military_tech") }

val mood: Icon get() { return map?.get("mood") ?: Icon(style, name, "mood") }

val mood_bad: Icon get() { return map?.get("mood_bad") ?: Icon(style, name, "mood_bad") }

val nights_stay: Icon get() { return map?.get("nights_stay") ?: Icon(style, name, "nights_stay") }

val no_adult_content: Icon get() { return map?.get("no_adult_content") ?: Icon(style, name, "no_adult_content") }

val no_luggage: Icon get() { return map?.get("no_luggage") ?: Icon(style, name, "no_luggage") }

val nordic_walking: Icon get() { return map?.get("nordic_walking") ?: Icon(style, name, "nordic_walking") }

val notification_add: Icon get() { return map?.get("notification_add") ?: Icon(style, name, "notification_add") }

val notifications: Icon get() { return map?.get("notifications") ?: Icon(style, name, "notifications") }

val notifications_active: Icon get() { return map?.get("notifications_active") ?: Icon(style, name, "notifications_active") }

val notifications_none: Icon get() { return map?.get("notifications_none") ?: Icon(style, name, "notifications_none") }

val notifications_off: Icon get() { return map?.get("notifications_off") ?: Icon(style, name, "notifications_off") }

val notifications_paused: Icon get() { return map?.get("notifications_paused") ?: Icon(style, name, "notifications_paused") }

val outdoor_grill: Icon get() { return map?.get("outdoor_grill") ?: Icon(style, name, "outdoor_grill") }

val pages: Icon get() { return map?.get("pages") ?: Icon(style, name, "pages") }

val paragliding: Icon get() { return map?.get("paragliding") ?: Icon(style, name, "paragliding") }

val party_mode: Icon get() { return map?.get("party_mode") ?: Icon(style, name, "party_mode") }

val people: Icon get() { return map?.get("people") ?: Icon(style, name, "people") }

val people_alt: Icon get() { return map?.get("people_alt") ?: Icon(style, name, "people_alt") }

val people_outline: Icon get() { return map?.get("people_outline") ?: Icon(style, name, "people_outline") }

/**
 * jsonElement reads this getter like every other icon getter, so a map entry under "person"
 * changes the "person" value in the JSON output as well as what callers read here.
 */
val person: Icon get() { return map?.get("person") ?: Icon(style, name, "person") }

val person_2: Icon get() { return map?.get("person_2") ?: Icon(style, name, "person_2") }

val person_3: Icon get() { return map?.get("person_3") ?: Icon(style, name, "person_3") }

val person_4: Icon get() { return map?.get("person_4") ?: Icon(style, name, "person_4") }

val person_add: Icon get() { return map?.get("person_add") ?: Icon(style, name, "person_add") }

val person_add_alt: Icon get() { return map?.get("person_add_alt") ?: Icon(style, name, "person_add_alt") }

val person_add_alt_1: Icon get() { return map?.get("person_add_alt_1") ?: Icon(style, name, "person_add_alt_1") }

val person_off: Icon get() { return map?.get("person_off") ?: Icon(style, name, "person_off") }

val person_outline: Icon get() { return map?.get("person_outline") ?: Icon(style, name, "person_outline") }

val person_remove: Icon get() { return map?.get("person_remove") ?: Icon(style, name, "person_remove") }

val person_remove_alt_1: Icon get() { return map?.get("person_remove_alt_1") ?: Icon(style, name, "person_remove_alt_1") }

val personal_injury: Icon get() { return map?.get("personal_injury") ?: Icon(style, name, "personal_injury") }

val piano: Icon get() { return map?.get("piano") ?: Icon(style, name, "piano") }

val piano_off: Icon get() { return map?.get("piano_off") ?: Icon(style, name, "piano_off") }

val pix: Icon get() { return map?.get("pix") ?: Icon(style, name, "pix") }

val plus_one: Icon get() { return map?.get("plus_one") ?: Icon(style, name, "plus_one") }

val poll: Icon get() { return map?.get("poll") ?: Icon(style, name, "poll") }

val precision_manufacturing: Icon get() { return map?.get("precision_manufacturing") ?: Icon(style, name, "precision_manufacturing") }

val psychology: Icon get() { return map?.get("psychology") ?: Icon(style, name, "psychology") }

val psychology_alt: Icon get() { return map?.get("psychology_alt") ?: Icon(style, name, "psychology_alt") }

/**
 * public is a modifier keyword in Kotlin rather than a hard keyword, which lets it serve as a
 * property name here without backticks.
 */
val public: Icon get() { return map?.get("public") ?: Icon(style, name, "public") }

val public_off: Icon get() { return map?.get("public_off") ?: Icon(style, name, "public_off") }

val real_estate_agent: Icon get() { return map?.get("real_estate_agent") ?: Icon(style, name, "real_estate_agent") }

val recommend: Icon get() { return map?.get("recommend") ?: Icon(style, name, "recommend") }

val recycling: Icon get() { return map?.get("recycling") ?: Icon(style, name, "recycling") }

val reduce_capacity: Icon get() { return map?.get("reduce_capacity") ?: Icon(style, name, "reduce_capacity") }

val remove_moderator: Icon get() { return map?.get("remove_moderator") ?: Icon(style, name, "remove_moderator") }

val roller_skating: Icon get() { return map?.get("roller_skating") ?: Icon(style, name, "roller_skating") }

val safety_divider: Icon get() { return map?.get("safety_divider") ?: Icon(style, name, "safety_divider") }

val sanitizer: Icon get() { return map?.get("sanitizer") ?: Icon(style, name, "sanitizer") }

val scale: Icon get() { return map?.get("scale") ?: Icon(style, name, "scale") }

val school: Icon get() { return map?.get("school") ?: Icon(style, name, "school") }

val science: Icon get() { return map?.get("science") ?: Icon(style, name, "science") }

val scoreboard: Icon get() { return map?.get("scoreboard") ?: Icon(style, name, "scoreboard") }

val scuba_diving: Icon get() { return map?.get("scuba_diving") ?: Icon(style, name, "scuba_diving") }

val self_improvement: Icon get() { return map?.get("self_improvement") ?: Icon(style, name, "self_improvement") }

val sentiment_dissatisfied: Icon get() { return map?.get("sentiment_dissatisfied") ?: Icon(style, name, "sentiment_dissatisfied") }

val sentiment_neutral: Icon get() { return map?.get("sentiment_neutral") ?: Icon(style, name, "sentiment_neutral") }

val sentiment_satisfied: Icon get() { return map?.get("sentiment_satisfied") ?: Icon(style, name, "sentiment_satisfied") }

val sentiment_very_dissatisfied: Icon get() { return map?.get("sentiment_very_dissatisfied") ?: Icon(style, name, "sentiment_very_dissatisfied") }

val sentiment_very_satisfied: Icon get() { return map?.get("sentiment_very_satisfied") ?: Icon(style, name, "sentiment_very_satisfied") }

val severe_cold: Icon get() { return map?.get("severe_cold") ?: Icon(style, name, "severe_cold") }

val share: Icon get() { return map?.get("share") ?: Icon(style, name, "share") }

val sick: Icon get() { return map?.get("sick") ?: Icon(style, name, "sick") }

val sign_language: Icon get() { return map?.get("sign_language") ?: Icon(style, name, "sign_language") }

val single_bed: Icon get() { return map?.get("single_bed") ?: Icon(style, name, "single_bed") }

val skateboarding: Icon get() { return map?.get("skateboarding") ?: Icon(style, name, "skateboarding") }

val sledding: Icon get() { return map?.get("sledding") ?: Icon(style, name, "sledding") }

val snowboarding: Icon get() { return map?.get("snowboarding") ?: Icon(style, name, "snowboarding") }

val snowshoeing: Icon get() { return map?.get("snowshoeing") ?: Icon(style, name, "snowshoeing") }

val social_distance: Icon get() { return map?.get("social_distance") ?: Icon(style, name, "social_distance") }

val south_america: Icon get() { return map?.get("south_america") ?: Icon(style, name, "south_america") }

val sports: Icon get() { return map?.get("sports") ?: Icon(style, name, "sports") }

val sports_baseball: Icon get() { return map?.get("sports_baseball") ?: Icon(style, name, "sports_baseball") }

val sports_basketball: Icon get() { return map?.get("sports_basketball") ?: Icon(style, name, "sports_basketball") }

val sports_cricket: Icon get() { return map?.get("sports_cricket") ?: Icon(style, name, "sports_cricket") }

val sports_esports: Icon get() { return map?.get("sports_esports") ?: Icon(style, name, "sports_esports") }

val sports_football: Icon get() { return map?.get("sports_football") ?: Icon(style, name, "sports_football") }

val sports_golf: Icon get() { return map?.get("sports_golf") ?: Icon(style, name, "sports_golf") }

val sports_gymnastics: Icon get() { return map?.get("sports_gymnastics") ?: Icon(style, name, "sports_gymnastics") }

val sports_handball: Icon get() { return map?.get("sports_handball") ?: Icon(style, name, "sports_handball") }

val sports_hockey: Icon get() { return map?.get("sports_hockey") ?: Icon(style, name, "sports_hockey") }

val sports_kabaddi: Icon get() { return map?.get("sports_kabaddi") ?: Icon(style, name, "sports_kabaddi") }

val sports_martial_arts: Icon get() { return map?.get("sports_martial_arts") ?: Icon(style, name, "sports_martial_arts") }

val sports_mma: Icon get() { return map?.get("sports_mma") ?: Icon(style, name, "sports_mma") }

val sports_motorsports: Icon get() { return map?.get("sports_motorsports") ?: Icon(style, name, "sports_motorsports") }

val sports_rugby: Icon get() { return map?.get("sports_rugby") ?: Icon(style, name, "sports_rugby") }

/**
 * The result type is non-null. A miss or a null map falls through to the default, so a getter
 * never yields null, unlike get(), which returns null for unrecognized strings.
 */
val sports_soccer: Icon get() { return map?.get("sports_soccer") ?: Icon(style, name, "sports_soccer") }

val sports_tennis: Icon get() { return map?.get("sports_tennis") ?: Icon(style, name, "sports_tennis") }

val sports_volleyball: Icon get() { return map?.get("sports_volleyball") ?: Icon(style, name, "sports_volleyball") }

val surfing: Icon get() { return map?.get("surfing") ?: Icon(style, name, "surfing") }

val switch_account: Icon get() { return map?.get("switch_account") ?: Icon(style, name, "switch_account") }

val thumb_down_alt: Icon get() { return map?.get("thumb_down_alt") ?: Icon(style, name, "thumb_down_alt") }

val thumb_up_alt: Icon get() { return map?.get("thumb_up_alt") ?: Icon(style, name, "thumb_up_alt") }

val thunderstorm: Icon get() { return map?.get("thunderstorm") ?: Icon(style, name, "thunderstorm") }

val tornado: Icon get() { return map?.get("tornado") ?: Icon(style, name, "tornado") }

val transgender: Icon get() { return map?.get("transgender") ?: Icon(style, name, "transgender") }

val travel_explore: Icon get() { return map?.get("travel_explore") ?: Icon(style, name, "travel_explore") }

val tsunami: Icon get() { return map?.get("tsunami") ?: Icon(style, name, "tsunami") }

val vaccines: Icon get() { return map?.get("vaccines") ?: Icon(style, name, "vaccines") }

val volcano: Icon get() { return map?.get("volcano") ?: Icon(style, name, "volcano") }

val wallet: Icon get() { return map?.get("wallet") ?: Icon(style, name, "wallet") }

val water_drop: Icon get() { return map?.get("water_drop") ?: Icon(style, name, "water_drop") }

/**
 * A map value is returned exactly as stored. Nothing here checks that the Icon under "waving_hand"
 * was built with this category's style or name, so an override may carry a different style.
 */
val waving_hand: Icon get() { return map?.get("waving_hand") ?: Icon(style, name, "waving_hand") }

val whatshot: Icon get() { return map?.get("whatshot") ?: Icon(style, name, "whatshot") }

val woman: Icon get() { return map?.get("woman") ?: Icon(style, name, "woman") }

val woman_2: Icon get() { return map?.get("woman_2") ?: Icon(style, name, "woman_2") }

val workspace_premium: Icon get() { return map?.get("workspace_premium") ?: Icon(style, name, "workspace_premium") }

/**
 * A Kotlin identifier cannot begin with a digit, hence the __ prefix on the property. The map key,
 * the default Icon's key and the JSON key all stay "18_up_rating", and get() accepts both the
 * prefixed and the plain spelling.
 */
val __18_up_rating: Icon get() { return map?.get("18_up_rating") ?: Icon(style, name, "18_up_rating") }

/**
 * Same rule as the property above: the leading __ exists only in the Kotlin name, and the lookup,
 * the default Icon and the JSON key all use "6_ft_apart".
 */
val __6_ft_apart: Icon get() { return map?.get("6_ft_apart") ?: Icon(style, name, "6_ft_apart") }


  /**
   * Equality is by value over the three constructor inputs: the category name, the style and the
   * override map. The maps are compared under Map equality, entry by entry, using Icon's own
   * equals, so maps with equal entries compare equal even when their implementations differ.
   */
  override fun equals(other: Any?): Boolean {
    // Identity short-circuit: the same reference is equal without walking the map.
    if (this === other) return true
    // Classes in Kotlin are final unless marked open, and this one is not, so the check admits
    // only this exact type. A null argument also fails it and yields false.
    if (other !is SocialMainIconsCategories) return false

    // Kotlin's == is null-safe, so two null maps compare equal, while a null map and an empty map
    // do not. The style is compared with its own equals.
    return name == other.name && style == other.style && map == other.map
  }

  /**
   * Combines the same three values that equals compares, so objects that are equal always share a
   * hash.
   */
  override fun hashCode(): Int {
    // Seeded with the name's hash. Int arithmetic wraps on overflow, so large intermediate
    // products never throw.
    var result = name.hashCode()
    // Multiplying by 31 before each addition makes field order matter: the same two hashes in
    // swapped positions give different results.
    result = 31 * result + style.hashCode()
    // A null map adds 0, and so does an empty one, since a Map's hash is the sum of its entry
    // hashes. Null and empty maps therefore share a hash while equals keeps them apart. Example:
    // name hash 1, style hash 2, null map: 31*1+2 = 33, then 31*33+0 = 1023.
    result = 31 * result + (map?.hashCode() ?: 0)
    return result
  }

  /**
   * Builds the JSON form. "name" holds the category name, "_style" holds the style's name, and
   * each other key maps an icon key to that icon's own jsonElement. Being internal, it is visible
   * only within this module.
   */
  internal fun jsonElement(): JsonElement {
    // Values come from the getters rather than from the map directly, so each entry is the
    // override when one exists and a freshly built default otherwise. Map entries under keys not
    // listed here never reach the output. mapOf keeps insertion order, so keys appear in the order
    // written below, starting with "name" and "_style". The two digit-led icons are written under
    // "18_up_rating" and "6_ft_apart", without the property prefix. Every call rebuilds the whole
    // object.
    return JsonObject(
      mapOf("name" to JsonPrimitive(name), "_style" to JsonPrimitive(style.name)
      ,
        "add_reaction" to add_reaction.jsonElement(),
      
        "snowboarding" to snowboarding.jsonElement(),
      
        "no_adult_content" to no_adult_content.jsonElement(),
      
        "compost" to compost.jsonElement(),
      
        "psychology_alt" to psychology_alt.jsonElement(),
      
        "sick" to sick.jsonElement(),
      
        "sports_handball" to sports_handball.jsonElement(),
      
        "heart_broken" to heart_broken.jsonElement(),
      
        "group_off" to group_off.jsonElement(),
      
        "public_off" to public_off.jsonElement(),
      
        "piano" to piano.jsonElement(),
      
        "cake" to cake.jsonElement(),
      
        "sign_language" to sign_language.jsonElement(),
      
        "scoreboard" to scoreboard.jsonElement(),
      
        "sports_rugby" to sports_rugby.jsonElement(),
      
        "sports_football" to sports_football.jsonElement(),
      
        "cookie" to cookie.jsonElement(),
      
        "nordic_walking" to nordic_walking.jsonElement(),
      
        "woman_2" to woman_2.jsonElement(),
      
        "kayaking" to kayaking.jsonElement(),
      
        "person_outline" to person_outline.jsonElement(),
      
        "reduce_capacity" to reduce_capacity.jsonElement(),
      
        "masks" to masks.jsonElement(),
      
        "flood" to flood.jsonElement(),
      
        "18_up_rating" to __18_up_rating.jsonElement(),
      
        "emoji_emotions" to emoji_emotions.jsonElement(),
      
        "thumb_up_alt" to thumb_up_alt.jsonElement(),
      
        "thumb_down_alt" to thumb_down_alt.jsonElement(),
      
        "notifications_active" to notifications_active.jsonElement(),
      
        "science" to science.jsonElement(),
      
        "domain" to domain.jsonElement(),
      
        "sentiment_satisfied" to sentiment_satisfied.jsonElement(),
      
        "edit_notifications" to edit_notifications.jsonElement(),
      
        "male" to male.jsonElement(),
      
        "notifications" to notifications.jsonElement(),
      
        "elderly_woman" to elderly_woman.jsonElement(),
      
        "face_5" to face_5.jsonElement(),
      
        "hive" to hive.jsonElement(),
      
        "group_add" to group_add.jsonElement(),
      
        "face_4" to face_4.jsonElement(),
      
        "face_3" to face_3.jsonElement(),
      
        "face_2" to face_2.jsonElement(),
      
        "woman" to woman.jsonElement(),
      
        "sports_volleyball" to sports_volleyball.jsonElement(),
      
        "emoji_events" to emoji_events.jsonElement(),
      
        "domain_add" to domain_add.jsonElement(),
      
        "co2" to co2.jsonElement(),
      
        "face_6" to face_6.jsonElement(),
      
        "back_hand" to back_hand.jsonElement(),
      
        "recommend" to recommend.jsonElement(),
      
        "scuba_diving" to scuba_diving.jsonElement(),
      
        "fireplace" to fireplace.jsonElement(),
      
        "sports_kabaddi" to sports_kabaddi.jsonElement(),
      
        "fitbit" to fitbit.jsonElement(),
      
        "tsunami" to tsunami.jsonElement(),
      
        "diversity_1" to diversity_1.jsonElement(),
      
        "diversity_2" to diversity_2.jsonElement(),
      
        "diversity_3" to diversity_3.jsonElement(),
      
        "emoji_food_beverage" to emoji_food_beverage.jsonElement(),
      
        "catching_pokemon" to catching_pokemon.jsonElement(),
      
        "location_city" to location_city.jsonElement(),
      
        "notifications_none" to notifications_none.jsonElement(),
      
        "share" to share.jsonElement(),
      
        "volcano" to volcano.jsonElement(),
      
        "sentiment_very_dissatisfied" to sentiment_very_dissatisfied.jsonElement(),
      
        "sports_tennis" to sports_tennis.jsonElement(),
      
        "man" to man.jsonElement(),
      
        "real_estate_agent" to real_estate_agent.jsonElement(),
      
        "follow_the_signs" to follow_the_signs.jsonElement(),
      
        "architecture" to architecture.jsonElement(),
      
        "notification_add" to notification_add.jsonElement(),
      
        "sports_motorsports" to sports_motorsports.jsonElement(),
      
        "tornado" to tornado.jsonElement(),
      
        "wallet" to wallet.jsonElement(),
      
        "self_improvement" to self_improvement.jsonElement(),
      
        "hiking" to hiking.jsonElement(),
      
        "cruelty_free" to cruelty_free.jsonElement(),
      
        "people" to people.jsonElement(),
      
        "front_hand" to front_hand.jsonElement(),
      
        "personal_injury" to personal_injury.jsonElement(),
      
        "emoji_nature" to emoji_nature.jsonElement(),
      
        "single_bed" to single_bed.jsonElement(),
      
        "mood_bad" to mood_bad.jsonElement(),
      
        "workspace_premium" to workspace_premium.jsonElement(),
      
        "skateboarding" to skateboarding.jsonElement(),
      
        "sentiment_neutral" to sentiment_neutral.jsonElement(),
      
        "interests" to interests.jsonElement(),
      
        "precision_manufacturing" to precision_manufacturing.jsonElement(),
      
        "people_alt" to people_alt.jsonElement(),
      
        "sentiment_dissatisfied" to sentiment_dissatisfied.jsonElement(),
      
        "emoji_symbols" to emoji_symbols.jsonElement(),
      
        "sentiment_very_satisfied" to sentiment_very_satisfied.jsonElement(),
      
        "surfing" to surfing.jsonElement(),
      
        "emoji_objects" to emoji_objects.jsonElement(),
      
        "deck" to deck.jsonElement(),
      
        "sports_mma" to sports_mma.jsonElement(),
      
        "history_edu" to history_edu.jsonElement(),
      
        "poll" to poll.jsonElement(),
      
        "plus_one" to plus_one.jsonElement(),
      
        "cyclone" to cyclone.jsonElement(),
      
        "military_tech" to military_tech.jsonElement(),
      
        "ice_skating" to ice_skating.jsonElement(),
      
        "south_america" to south_america.jsonElement(),
      
        "pages" to pages.jsonElement(),
      
        "person_add_alt_1" to person_add_alt_1.jsonElement(),
      
        "luggage" to luggage.jsonElement(),
      
        "school" to school.jsonElement(),
      
        "sanitizer" to sanitizer.jsonElement(),
      
        "6_ft_apart" to __6_ft_apart.jsonElement(),
      
        "travel_explore" to travel_explore.jsonElement(),
      
        "female" to female.jsonElement(),
      
        "pix" to pix.jsonElement(),
      
        "transgender" to transgender.jsonElement(),
      
        "group" to group.jsonElement(),
      
        "man_2" to man_2.jsonElement(),
      
        "person_4" to person_4.jsonElement(),
      
        "man_4" to man_4.jsonElement(),
      
        "person_2" to person_2.jsonElement(),
      
        "man_3" to man_3.jsonElement(),
      
        "person_3" to person_3.jsonElement(),
      
        "groups_3" to groups_3.jsonElement(),
      
        "groups_2" to groups_2.jsonElement(),
      
        "engineering" to engineering.jsonElement(),
      
        "person_remove_alt_1" to person_remove_alt_1.jsonElement(),
      
        "girl" to girl.jsonElement(),
      
        "sports_hockey" to sports_hockey.jsonElement(),
      
        "remove_moderator" to remove_moderator.jsonElement(),
      
        "severe_cold" to severe_cold.jsonElement(),
      
        "roller_skating" to roller_skating.jsonElement(),
      
        "person" to person.jsonElement(),
      
        "sports_soccer" to sports_soccer.jsonElement(),
      
        "emoji_transportation" to emoji_transportation.jsonElement(),
      
        "thunderstorm" to thunderstorm.jsonElement(),
      
        "sports_esports" to sports_esports.jsonElement(),
      
        "switch_account" to switch_account.jsonElement(),
      
        "waving_hand" to waving_hand.jsonElement(),
      
        "sports_gymnastics" to sports_gymnastics.jsonElement(),
      
        "king_bed" to king_bed.jsonElement(),
      
        "handshake" to handshake.jsonElement(),
      
        "clean_hands" to clean_hands.jsonElement(),
      
        "blind" to blind.jsonElement(),
      
        "mood" to mood.jsonElement(),
      
        "kitesurfing" to kitesurfing.jsonElement(),
      
        "add_moderator" to add_moderator.jsonElement(),
      
        "vaccines" to vaccines.jsonElement(),
      
        "notifications_off" to notifications_off.jsonElement(),
      
        "elderly" to elderly.jsonElement(),
      
        "downhill_skiing" to downhill_skiing.jsonElement(),
      
        "person_remove" to person_remove.jsonElement(),
      
        "scale" to scale.jsonElement(),
      
        "party_mode" to party_mode.jsonElement(),
      
        "boy" to boy.jsonElement(),
      
        "person_add" to person_add.jsonElement(),
      
        "person_add_alt" to person_add_alt.jsonElement(),
      
        "assist_walker" to assist_walker.jsonElement(),
      
        "paragliding" to paragliding.jsonElement(),
      
        "public" to public.jsonElement(),
      
        "psychology" to psychology.jsonElement(),
      
        "nights_stay" to nights_stay.jsonElement(),
      
        "no_luggage" to no_luggage.jsonElement(),
      
        "construction" to construction.jsonElement(),
      
        "sports_cricket" to sports_cricket.jsonElement(),
      
        "sports_baseball" to sports_baseball.jsonElement(),
      
        "sports_martial_arts" to sports_martial_arts.jsonElement(),
      
        "sports" to sports.jsonElement(),
      
        "snowshoeing" to snowshoeing.jsonElement(),
      
        "sledding" to sledding.jsonElement(),
      
        "safety_divider" to safety_divider.jsonElement(),
      
        "recycling" to recycling.jsonElement(),
      
        "sports_golf" to sports_golf.jsonElement(),
      
        "groups" to groups.jsonElement(),
      
        "coronavirus" to coronavirus.jsonElement(),
      
        "group_remove" to group_remove.jsonElement(),
      
        "landslide" to landslide.jsonElement(),
      
        "whatshot" to whatshot.jsonElement(),
      
        "health_and_safety" to health_and_safety.jsonElement(),
      
        "notifications_paused" to notifications_paused.jsonElement(),
      
        "sports_basketball" to sports_basketball.jsonElement(),
      
        "ios_share" to ios_share.jsonElement(),
      
        "water_drop" to water_drop.jsonElement(),
      
        "outdoor_grill" to outdoor_grill.jsonElement(),
      
        "emoji_people" to emoji_people.jsonElement(),
      
        "social_distance" to social_distance.jsonElement(),
      
        "connect_without_contact" to connect_without_contact.jsonElement(),
      
        "people_outline" to people_outline.jsonElement(),
      
        "person_off" to person_off.jsonElement(),
      
        "piano_off" to piano_off.jsonElement(),
      
      )

    )
  }


  /**
   * Prints the three constructor values under the constructor's parameter names, with style and
   * map shown through their own toString. Example: an empty map prints as __map={} and a null map
   * as __map=null, which tells apart the two cases that hashCode treats alike.
   */
  override fun toString(): String {
    return "SocialMainIconsCategories(_name=$name, __style=$style, __map=$map)"
  }

  /**
   * Declares no members. An empty companion still gives code elsewhere a
   * SocialMainIconsCategories.Companion receiver on which to define extension functions.
   */
  companion object {
  }
}
