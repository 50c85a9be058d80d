/*
 * Models one category of icons that share a category name and a style, and lets single icons be
 * replaced through an optional override map. Each icon can be read as a property or by string
 * through get. Both paths look in __map under the icon's bare name first, and otherwise build a
 * fresh Icon from _name, __style and that name. jsonElement reads every property in turn, so any
 * override in __map is what ends up in the JSON object. Icons whose names start with a digit are
 * exposed as properties with a "__" prefix, while override lookups, Icon names and JSON keys use
 * the bare name. The class stores only its three constructor values and works out each icon when
 * it is read.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Holds a category name, the style applied to every default icon, and an optional map of
 * replacement icons keyed by bare icon name. A null map and an empty one yield the same icons,
 * since every lookup goes through ?. and falls back to the default. As a data class, though,
 * equals and hashCode compare __map itself, so a category built with __map = null is not equal to
 * one built with the default mapOf(), even though every property gives the same icon. Encoding and
 * decoding use AvMainIconsCategoriesSerializer rather than a generated serializer, so the wire
 * format is set there and not by these constructor parameters.
 */
@Serializable(AvMainIconsCategoriesSerializer::class)
data class AvMainIconsCategories(val _name: String, val __style: Icons.Style, val __map: Map<String, Icon>? = mapOf()) {
    companion object {
    }

    // Names starting with a digit are matched with or without their "__" property prefix.
    fun get(name: String) : Icon? {

        // Matching is exact and case-sensitive, and any name not listed returns null. An entry in
        // __map under the icon's key replaces the default, as in the matching property, and the
        // Icon is named by the key without the "__" prefix. A name added to the category has to be
        // added both here and as a property; otherwise get and the property disagree about whether
        // the icon exists.
        return when(name) {
            "volume_up" -> Icon(style = __style, category = _name, name = name)
            "video_library" -> Icon(style = __style, category = _name, name = name)
            "explicit" -> Icon(style = __style, category = _name, name = name)
            "play_disabled" -> Icon(style = __style, category = _name, name = name)
            "mic_none" -> Icon(style = __style, category = _name, name = name)
            "video_call" -> Icon(style = __style, category = _name, name = name)
            "video_file" -> Icon(style = __style, category = _name, name = name)
            "stop_circle" -> Icon(style = __style, category = _name, name = name)
            "fiber_dvr" -> Icon(style = __style, category = _name, name = name)
            "fiber_new" -> Icon(style = __style, category = _name, name = name)
            "fiber_pin" -> Icon(style = __style, category = _name, name = name)
            "slow_motion_video" -> Icon(style = __style, category = _name, name = name)
            "__2k_plus", "2k_plus" -> Icon(style = __style, category = _name, name = "2k_plus")
            "volume_off" -> Icon(style = __style, category = _name, name = name)
            "library_books" -> Icon(style = __style, category = _name, name = name)
            "library_music" -> Icon(style = __style, category = _name, name = name)
            "__7k_plus", "7k_plus" -> Icon(style = __style, category = _name, name = "7k_plus")
            "missed_video_call" -> Icon(style = __style, category = _name, name = name)
            "videocam_off" -> Icon(style = __style, category = _name, name = name)
            "pause_circle_outline" -> Icon(style = __style, category = _name, name = name)
            "playlist_remove" -> Icon(style = __style, category = _name, name = name)
            "playlist_add_check" -> Icon(style = __style, category = _name, name = name)
            "control_camera" -> Icon(style = __style, category = _name, name = name)
            "lyrics" -> Icon(style = __style, category = _name, name = name)
            "closed_caption_disabled" -> Icon(style = __style, category = _name, name = name)
            "airplay" -> Icon(style = __style, category = _name, name = name)
            "playlist_add_check_circle" -> Icon(style = __style, category = _name, name = name)
            "repeat" -> Icon(style = __style, category = _name, name = name)
            "replay" -> Icon(style = __style, category = _name, name = name)
            "fiber_manual_record" -> Icon(style = __style, category = _name, name = name)
            "snooze" -> Icon(style = __style, category = _name, name = name)
            "play_circle" -> Icon(style = __style, category = _name, name = name)
            "fast_forward" -> Icon(style = __style, category = _name, name = name)
            "volume_down" -> Icon(style = __style, category = _name, name = name)
            "volume_mute" -> Icon(style = __style, category = _name, name = name)
            "web_asset" -> Icon(style = __style, category = _name, name = name)
            "play_circle_filled" -> Icon(style = __style, category = _name, name = name)
            "not_interested" -> Icon(style = __style, category = _name, name = name)
            "__3k_plus", "3k_plus" -> Icon(style = __style, category = _name, name = "3k_plus")
            "surround_sound" -> Icon(style = __style, category = _name, name = name)
            "repeat_on" -> Icon(style = __style, category = _name, name = name)
            "library_add" -> Icon(style = __style, category = _name, name = name)
            "web_asset_off" -> Icon(style = __style, category = _name, name = name)
            "queue_music" -> Icon(style = __style, category = _name, name = name)
            "__8k_plus", "8k_plus" -> Icon(style = __style, category = _name, name = "8k_plus")
            "playlist_add_circle" -> Icon(style = __style, category = _name, name = name)
            "closed_caption_off" -> Icon(style = __style, category = _name, name = name)
            "replay_10" -> Icon(style = __style, category = _name, name = name)
            "replay_30" -> Icon(style = __style, category = _name, name = name)
            "replay_5" -> Icon(style = __style, category = _name, name = name)
            "remove_from_queue" -> Icon(style = __style, category = _name, name = name)
            "sort_by_alpha" -> Icon(style = __style, category = _name, name = name)
            "call_to_action" -> Icon(style = __style, category = _name, name = name)
            "pause_circle_filled" -> Icon(style = __style, category = _name, name = name)
            "video_settings" -> Icon(style = __style, category = _name, name = name)
            "fast_rewind" -> Icon(style = __style, category = _name, name = name)
            "hd" -> Icon(style = __style, category = _name, name = name)
            "sd" -> Icon(style = __style, category = _name, name = name)
            "mic" -> Icon(style = __style, category = _name, name = name)
            "web" -> Icon(style = __style, category = _name, name = name)
            "__1k", "1k" -> Icon(style = __style, category = _name, name = "1k")
            "__2k", "2k" -> Icon(style = __style, category = _name, name = "2k")
            "__3k", "3k" -> Icon(style = __style, category = _name, name = "3k")
            "__4k", "4k" -> Icon(style = __style, category = _name, name = "4k")
            "__5g", "5g" -> Icon(style = __style, category = _name, name = "5g")
            "__5k", "5k" -> Icon(style = __style, category = _name, name = "5k")
            "__6k", "6k" -> Icon(style = __style, category = _name, name = "6k")
            "__7k", "7k" -> Icon(style = __style, category = _name, name = "7k")
            "__8k", "8k" -> Icon(style = __style, category = _name, name = "8k")
            "__9k", "9k" -> Icon(style = __style, category = _name, name = "9k")
            "loop" -> Icon(style = __style, category = _name, name = name)
            "note" -> Icon(style = __style, category = _name, name = name)
            "stop" -> Icon(style = __style, category = _name, name = name)
            "__10k", "10k" -> Icon(style = __style, category = _name, name = "10k")
            "album" -> Icon(style = __style, category = _name, name = name)
            "games" -> Icon(style = __style, category = _name, name = name)
            "movie" -> Icon(style = __style, category = _name, name = name)
            "pause" -> Icon(style = __style, category = _name, name = name)
            "queue" -> Icon(style = __style, category = _name, name = name)
            "radio" -> Icon(style = __style, category = _name, name = name)
            "speed" -> Icon(style = __style, category = _name, name = name)
            "skip_previous" -> Icon(style = __style, category = _name, name = name)
            "__4k_plus", "4k_plus" -> Icon(style = __style, category = _name, name = "4k_plus")
            "art_track" -> Icon(style = __style, category = _name, name = name)
            "__9k_plus", "9k_plus" -> Icon(style = __style, category = _name, name = "9k_plus")
            "replay_circle_filled" -> Icon(style = __style, category = _name, name = name)
            "branding_watermark" -> Icon(style = __style, category = _name, name = name)
            "subtitles" -> Icon(style = __style, category = _name, name = name)
            "playlist_add" -> Icon(style = __style, category = _name, name = name)
            "forward_10" -> Icon(style = __style, category = _name, name = name)
            "forward_30" -> Icon(style = __style, category = _name, name = name)
            "interpreter_mode" -> Icon(style = __style, category = _name, name = name)
            "closed_caption" -> Icon(style = __style, category = _name, name = name)
            "featured_play_list" -> Icon(style = __style, category = _name, name = name)
            "hearing" -> Icon(style = __style, category = _name, name = name)
            "add_to_queue" -> Icon(style = __style, category = _name, name = name)
            "playlist_play" -> Icon(style = __style, category = _name, name = name)
            "equalizer" -> Icon(style = __style, category = _name, name = name)
            "fiber_smart_record" -> Icon(style = __style, category = _name, name = name)
            "shuffle_on" -> Icon(style = __style, category = _name, name = name)
            "mic_off" -> Icon(style = __style, category = _name, name = name)
            "__5k_plus", "5k_plus" -> Icon(style = __style, category = _name, name = "5k_plus")
            "videocam" -> Icon(style = __style, category = _name, name = name)
            "repeat_one" -> Icon(style = __style, category = _name, name = name)
            "recent_actors" -> Icon(style = __style, category = _name, name = name)
            "video_label" -> Icon(style = __style, category = _name, name = name)
            "pause_circle" -> Icon(style = __style, category = _name, name = name)
            "audio_file" -> Icon(style = __style, category = _name, name = name)
            "music_video" -> Icon(style = __style, category = _name, name = name)
            "hearing_disabled" -> Icon(style = __style, category = _name, name = name)
            "av_timer" -> Icon(style = __style, category = _name, name = name)
            "repeat_one_on" -> Icon(style = __style, category = _name, name = name)
            "high_quality" -> Icon(style = __style, category = _name, name = name)
            "__1k_plus", "1k_plus" -> Icon(style = __style, category = _name, name = "1k_plus")
            "library_add_check" -> Icon(style = __style, category = _name, name = name)
            "play_arrow" -> Icon(style = __style, category = _name, name = name)
            "featured_video" -> Icon(style = __style, category = _name, name = name)
            "play_circle_outline" -> Icon(style = __style, category = _name, name = name)
            "subscriptions" -> Icon(style = __style, category = _name, name = name)
            "__6k_plus", "6k_plus" -> Icon(style = __style, category = _name, name = "6k_plus")
            "queue_play_next" -> Icon(style = __style, category = _name, name = name)
            "shuffle" -> Icon(style = __style, category = _name, name = name)
            "skip_next" -> Icon(style = __style, category = _name, name = name)
            "forward_5" -> Icon(style = __style, category = _name, name = name)
            "new_releases" -> Icon(style = __style, category = _name, name = name)
            else -> null
        }?.let { __map?.get(it.name) ?: it }
    }

    /**
     * Every getter here follows one pattern. It looks up the bare name in __map, and when the map
     * is null or has no such key it constructs a new Icon with category _name, style __style and
     * that name, so each read without an override allocates a new object. An override is returned
     * exactly as stored: with __map = mapOf("volume_up" to x), volume_up returns x even if x
     * carries a different style, category or name than this category would give it.
     */
    val volume_up: Icon
        get() = __map?.get("volume_up") ?: Icon(style = __style, category = _name, name = "volume_up")
    val video_library: Icon
        get() = __map?.get("video_library") ?: Icon(style = __style, category = _name, name = "video_library")
    val explicit: Icon
        get() = __map?.get("explicit") ?: Icon(style = __style, category = _name, name = "explicit")
    val play_disabled: Icon
        get() = __map?.get("play_disabled") ?: Icon(style = __style, category = _name, name = "play_disabled")
    val mic_none: Icon
        get() = __map?.get("mic_none") ?: Icon(style = __style, category = _name, name = "mic_none")
    val video_call: Icon
        get() = __map?.get("video_call") ?: Icon(style = __style, category = _name, name = "video_call")
    val video_file: Icon
        get() = __map?.get("video_file") ?: Icon(style = __style, category = _name, name = "video_file")
    val stop_circle: Icon
        get() = __map?.get("stop_circle") ?: Icon(style = __style, category = _name, name = "stop_circle")
    val fiber_dvr: Icon
        get() = __map?.get("fiber_dvr") ?: Icon(style = __style, category = _name, name = "fiber_dvr")
    val fiber_new: Icon
        get() = __map?.get("fiber_new") ?: Icon(style = __style, category = _name, name = "fiber_new")
    val fiber_pin: Icon
        get() = __map?.get("fiber_pin") ?: Icon(style = __style, category = _name, name = "fiber_pin")
    val slow_motion_video: Icon
        get() = __map?.get("slow_motion_video") ?: Icon(style = __style, category = _name, name = "slow_motion_video")
    /**
     * Kotlin identifiers cannot begin with a digit, so this icon is exposed as __2k_plus, while
     * the override lookup and the default Icon both use "2k_plus". A map entry stored under
     * "__2k_plus" is never read by this getter, so overrides for digit-led icons must be keyed
     * without the prefix.
     */
    val __2k_plus: Icon
        get() = __map?.get("2k_plus") ?: Icon(style = __style, category = _name, name = "2k_plus")
    val volume_off: Icon
        get() = __map?.get("volume_off") ?: Icon(style = __style, category = _name, name = "volume_off")
    val library_books: Icon
        get() = __map?.get("library_books") ?: Icon(style = __style, category = _name, name = "library_books")
    val library_music: Icon
        get() = __map?.get("library_music") ?: Icon(style = __style, category = _name, name = "library_music")
    /**
     * The "_plus" icons are separate entries from their plain counterparts. An override under "7k"
     * changes __7k but leaves __7k_plus on its default, and the reverse holds as well, because
     * each getter looks up exactly one key and does no prefix or suffix matching.
     */
    val __7k_plus: Icon
        get() = __map?.get("7k_plus") ?: Icon(style = __style, category = _name, name = "7k_plus")
    val missed_video_call: Icon
        get() = __map?.get("missed_video_call") ?: Icon(style = __style, category = _name, name = "missed_video_call")
    val videocam_off: Icon
        get() = __map?.get("videocam_off") ?: Icon(style = __style, category = _name, name = "videocam_off")
    val pause_circle_outline: Icon
        get() = __map?.get("pause_circle_outline") ?: Icon(style = __style, category = _name, name = "pause_circle_outline")
    val playlist_remove: Icon
        get() = __map?.get("playlist_remove") ?: Icon(style = __style, category = _name, name = "playlist_remove")
    val playlist_add_check: Icon
        get() = __map?.get("playlist_add_check") ?: Icon(style = __style, category = _name, name = "playlist_add_check")
    val control_camera: Icon
        get() = __map?.get("control_camera") ?: Icon(style = __style, category = _name, name = "control_camera")
    val lyrics: Icon
        get() = __map?.get("lyrics") ?: Icon(style = __style, category = _name, name = "lyrics")
    val closed_caption_disabled: Icon
        get() = __map?.get("closed_caption_disabled") ?: Icon(style = __style, category = _name, name = "closed_caption_disabled")
    val airplay: Icon
        get() = __map?.get("airplay") ?: Icon(style = __style, category = _name, name = "airplay")
    val playlist_add_check_circle: Icon
        get() = __map?.get("playlist_add_check_circle") ?: Icon(style = __style, category = _name, name = "playlist_add_check_circle")
    /**
     * repeat, repeat_on, repeat_one and repeat_one_on each read their own key. Overriding "repeat"
     * does not touch the other three, and a caller who wants all four replaced has to put four
     * entries into __map.
     */
    val repeat: Icon
        get() = __map?.get("repeat") ?: Icon(style = __style, category = _name, name = "repeat")
    val replay: Icon
        get() = __map?.get("replay") ?: Icon(style = __style, category = _name, name = "replay")
    val fiber_manual_record: Icon
        get() = __map?.get("fiber_manual_record") ?: Icon(style = __style, category = _name, name = "fiber_manual_record")
    val snooze: Icon
        get() = __map?.get("snooze") ?: Icon(style = __style, category = _name, name = "snooze")
    /**
     * play_circle, play_circle_filled and play_circle_outline share a prefix but are looked up
     * independently. Because get resolves overrides by the name of the Icon it built, which for
     * unprefixed names is the string passed in, get("play_circle") and this property read the same
     * __map entry.
     */
    val play_circle: Icon
        get() = __map?.get("play_circle") ?: Icon(style = __style, category = _name, name = "play_circle")
    val fast_forward: Icon
        get() = __map?.get("fast_forward") ?: Icon(style = __style, category = _name, name = "fast_forward")
    val volume_down: Icon
        get() = __map?.get("volume_down") ?: Icon(style = __style, category = _name, name = "volume_down")
    val volume_mute: Icon
        get() = __map?.get("volume_mute") ?: Icon(style = __style, category = _name, name = "volume_mute")
    val web_asset: Icon
        get() = __map?.get("web_asset") ?: Icon(style = __style, category = _name, name = "web_asset")
    val play_circle_filled: Icon
        get() = __map?.get("play_circle_filled") ?: Icon(style = __style, category = _name, name = "play_circle_filled")
    val not_interested: Icon
        get() = __map?.get("not_interested") ?: Icon(style = __style, category = _name, name = "not_interested")
    val __3k_plus: Icon
        get() = __map?.get("3k_plus") ?: Icon(style = __style, category = _name, name = "3k_plus")
    val surround_sound: Icon
        get() = __map?.get("surround_sound") ?: Icon(style = __style, category = _name, name = "surround_sound")
    val repeat_on: Icon
        get() = __map?.get("repeat_on") ?: Icon(style = __style, category = _name, name = "repeat_on")
    val library_add: Icon
        get() = __map?.get("library_add") ?: Icon(style = __style, category = _name, name = "library_add")
    val web_asset_off: Icon
        get() = __map?.get("web_asset_off") ?: Icon(style = __style, category = _name, name = "web_asset_off")
    val queue_music: Icon
        get() = __map?.get("queue_music") ?: Icon(style = __style, category = _name, name = "queue_music")
    val __8k_plus: Icon
        get() = __map?.get("8k_plus") ?: Icon(style = __style, category = _name, name = "8k_plus")
    val playlist_add_circle: Icon
        get() = __map?.get("playlist_add_circle") ?: Icon(style = __style, category = _name, name = "playlist_add_circle")
    val closed_caption_off: Icon
        get() = __map?.get("closed_caption_off") ?: Icon(style = __style, category = _name, name = "closed_caption_off")
    /**
     * Only a leading digit brings the "__" prefix. Names with digits later, such as replay_10,
     * replay_30 and replay_5, keep their plain name as the property, so get("__replay_10") matches
     * no branch and returns null, while get("replay_10") finds this icon.
     */
    val replay_10: Icon
        get() = __map?.get("replay_10") ?: Icon(style = __style, category = _name, name = "replay_10")
    val replay_30: Icon
        get() = __map?.get("replay_30") ?: Icon(style = __style, category = _name, name = "replay_30")
    val replay_5: Icon
        get() = __map?.get("replay_5") ?: Icon(style = __style, category = _name, name = "replay_5")
    val remove_from_queue: Icon
        get() = __map?.get("remove_from_queue") ?: Icon(style = __style, category = _name, name = "remove_from_queue")
    val sort_by_alpha: Icon
        get() = __map?.get("sort_by_alpha") ?: Icon(style = __style, category = _name, name = "sort_by_alpha")
    val call_to_action: Icon
        get() = __map?.get("call_to_action") ?: Icon(style = __style, category = _name, name = "call_to_action")
    val pause_circle_filled: Icon
        get() = __map?.get("pause_circle_filled") ?: Icon(style = __style, category = _name, name = "pause_circle_filled")
    val video_settings: Icon
        get() = __map?.get("video_settings") ?: Icon(style = __style, category = _name, name = "video_settings")
    val fast_rewind: Icon
        get() = __map?.get("fast_rewind") ?: Icon(style = __style, category = _name, name = "fast_rewind")
    val hd: Icon
        get() = __map?.get("hd") ?: Icon(style = __style, category = _name, name = "hd")
    val sd: Icon
        get() = __map?.get("sd") ?: Icon(style = __style, category = _name, name = "sd")
    val mic: Icon
        get() = __map?.get("mic") ?: Icon(style = __style, category = _name, name = "mic")
    val web: Icon
        get() = __map?.get("web") ?: Icon(style = __style, category = _name, name = "web")
    /**
     * __1k through __10k follow the prefix rule. For __1k the property reads __map["1k"], get
     * accepts "1k" or "__1k", the default Icon is named "1k", and jsonElement writes it under the
     * key "1k". Since get builds the default Icon first and then looks up its name, both routes
     * land on the same map key, which keeps property and get results consistent.
     */
    val __1k: Icon
        get() = __map?.get("1k") ?: Icon(style = __style, category = _name, name = "1k")
    val __2k: Icon
        get() = __map?.get("2k") ?: Icon(style = __style, category = _name, name = "2k")
    val __3k: Icon
        get() = __map?.get("3k") ?: Icon(style = __style, category = _name, name = "3k")
    val __4k: Icon
        get() = __map?.get("4k") ?: Icon(style = __style, category = _name, name = "4k")
    /**
     * __5g does not end in k, but it starts with a digit, so the same mapping applies: the
     * override key and the JSON key are "5g", never "__5g".
     */
    val __5g: Icon
        get() = __map?.get("5g") ?: Icon(style = __style, category = _name, name = "5g")
    val __5k: Icon
        get() = __map?.get("5k") ?: Icon(style = __style, category = _name, name = "5k")
    val __6k: Icon
        get() = __map?.get("6k") ?: Icon(style = __style, category = _name, name = "6k")
    /**
     * Worked trace with __map = mapOf("7k" to custom). get("__7k") matches the "__7k", "7k"
     * branch, builds an Icon named "7k", then finds "7k" in __map and returns custom. This getter
     * reads the same key and also returns custom. With __map = mapOf("__7k" to custom) instead,
     * both return the default Icon named "7k".
     */
    val __7k: Icon
        get() = __map?.get("7k") ?: Icon(style = __style, category = _name, name = "7k")
    val __8k: Icon
        get() = __map?.get("8k") ?: Icon(style = __style, category = _name, name = "8k")
    val __9k: Icon
        get() = __map?.get("9k") ?: Icon(style = __style, category = _name, name = "9k")
    /**
     * loop, note and stop have unprefixed keys identical to their property names. For such icons
     * the string passed to get, the property name, the override key and the JSON key are all the
     * same text.
     */
    val loop: Icon
        get() = __map?.get("loop") ?: Icon(style = __style, category = _name, name = "loop")
    val note: Icon
        get() = __map?.get("note") ?: Icon(style = __style, category = _name, name = "note")
    val stop: Icon
        get() = __map?.get("stop") ?: Icon(style = __style, category = _name, name = "stop")
    /**
     * The two-digit name still gets just the two-character "__" prefix: property __10k, override
     * key "10k", and get accepting "10k" or "__10k". An entry put into __map under "__10k" would
     * sit unused, because neither this getter, get nor jsonElement ever looks that key up.
     */
    val __10k: Icon
        get() = __map?.get("10k") ?: Icon(style = __style, category = _name, name = "10k")
    val album: Icon
        get() = __map?.get("album") ?: Icon(style = __style, category = _name, name = "album")
    val games: Icon
        get() = __map?.get("games") ?: Icon(style = __style, category = _name, name = "games")
    val movie: Icon
        get() = __map?.get("movie") ?: Icon(style = __style, category = _name, name = "movie")
    val pause: Icon
        get() = __map?.get("pause") ?: Icon(style = __style, category = _name, name = "pause")
    val queue: Icon
        get() = __map?.get("queue") ?: Icon(style = __style, category = _name, name = "queue")
    val radio: Icon
        get() = __map?.get("radio") ?: Icon(style = __style, category = _name, name = "radio")
    val speed: Icon
        get() = __map?.get("speed") ?: Icon(style = __style, category = _name, name = "speed")
    val skip_previous: Icon
        get() = __map?.get("skip_previous") ?: Icon(style = __style, category = _name, name = "skip_previous")
    /**
     * __4k_plus and __4k read "4k_plus" and "4k" respectively, so replacing both icons requires
     * supplying both keys in __map.
     */
    val __4k_plus: Icon
        get() = __map?.get("4k_plus") ?: Icon(style = __style, category = _name, name = "4k_plus")
    val art_track: Icon
        get() = __map?.get("art_track") ?: Icon(style = __style, category = _name, name = "art_track")
    /**
     * In get the string cases are tested in order, so a branch's position there does not matter
     * while each string appears once. If "9k_plus" or "__9k_plus" were listed in two branches, the
     * first would win, and this property would still read only "9k_plus".
     */
    val __9k_plus: Icon
        get() = __map?.get("9k_plus") ?: Icon(style = __style, category = _name, name = "9k_plus")
    val replay_circle_filled: Icon
        get() = __map?.get("replay_circle_filled") ?: Icon(style = __style, category = _name, name = "replay_circle_filled")
    val branding_watermark: Icon
        get() = __map?.get("branding_watermark") ?: Icon(style = __style, category = _name, name = "branding_watermark")
    val subtitles: Icon
        get() = __map?.get("subtitles") ?: Icon(style = __style, category = _name, name = "subtitles")
    val playlist_add: Icon
        get() = __map?.get("playlist_add") ?: Icon(style = __style, category = _name, name = "playlist_add")
    val forward_10: Icon
        get() = __map?.get("forward_10") ?: Icon(style = __style, category = _name, name = "forward_10")
    val forward_30: Icon
        get() = __map?.get("forward_30") ?: Icon(style = __style, category = _name, name = "forward_30")
    val interpreter_mode: Icon
        get() = __map?.get("interpreter_mode") ?: Icon(style = __style, category = _name, name = "interpreter_mode")
    val closed_caption: Icon
        get() = __map?.get("closed_caption") ?: Icon(style = __style, category = _name, name = "closed_caption")
    val featured_play_list: Icon
        get() = __map?.get("featured_play_list") ?: Icon(style = __style, category = _name, name = "featured_play_list")
    val hearing: Icon
        get() = __map?.get("hearing") ?: Icon(style = __style, category = _name, name = "hearing")
    val add_to_queue: Icon
        get() = __map?.get("add_to_queue") ?: Icon(style = __style, category = _name, name = "add_to_queue")
    val playlist_play: Icon
        get() = __map?.get("playlist_play") ?: Icon(style = __style, category = _name, name = "playlist_play")
    val equalizer: Icon
        get() = __map?.get("equalizer") ?: Icon(style = __style, category = _name, name = "equalizer")
    val fiber_smart_record: Icon
        get() = __map?.get("fiber_smart_record") ?: Icon(style = __style, category = _name, name = "fiber_smart_record")
    val shuffle_on: Icon
        get() = __map?.get("shuffle_on") ?: Icon(style = __style, category = _name, name = "shuffle_on")
    val mic_off: Icon
        get() = __map?.get("mic_off") ?: Icon(style = __style, category = _name, name = "mic_off")
    val __5k_plus: Icon
        get() = __map?.get("5k_plus") ?: Icon(style = __style, category = _name, name = "5k_plus")
    val videocam: Icon
        get() = __map?.get("videocam") ?: Icon(style = __style, category = _name, name = "videocam")
    val repeat_one: Icon
        get() = __map?.get("repeat_one") ?: Icon(style = __style, category = _name, name = "repeat_one")
    val recent_actors: Icon
        get() = __map?.get("recent_actors") ?: Icon(style = __style, category = _name, name = "recent_actors")
    val video_label: Icon
        get() = __map?.get("video_label") ?: Icon(style = __style, category = _name, name = "video_label")
    val pause_circle: Icon
        get() = __map?.get("pause_circle") ?: Icon(style = __style, category = _name, name = "pause_circle")
    val audio_file: Icon
        get() = __map?.get("audio_file") ?: Icon(style = __style, category = _name, name = "audio_file")
    val music_video: Icon
        get() = __map?.get("music_video") ?: Icon(style = __style, category = _name, name = "music_video")
    val hearing_disabled: Icon
        get() = __map?.get("hearing_disabled") ?: Icon(style = __style, category = _name, name = "hearing_disabled")
    val av_timer: Icon
        get() = __map?.get("av_timer") ?: Icon(style = __style, category = _name, name = "av_timer")
    val repeat_one_on: Icon
        get() = __map?.get("repeat_one_on") ?: Icon(style = __style, category = _name, name = "repeat_one_on")
    val high_quality: Icon
        get() = __map?.get("high_quality") ?: Icon(style = __style, category = _name, name = "high_quality")
    /**
     * With __map = null every getter takes the default branch. For a category built as
     * AvMainIconsCategories("av", style), this returns Icon(style = style, category = "av", name =
     * "1k_plus"), with a fresh instance each time it is read.
     */
    val __1k_plus: Icon
        get() = __map?.get("1k_plus") ?: Icon(style = __style, category = _name, name = "1k_plus")
    val library_add_check: Icon
        get() = __map?.get("library_add_check") ?: Icon(style = __style, category = _name, name = "library_add_check")
    val play_arrow: Icon
        get() = __map?.get("play_arrow") ?: Icon(style = __style, category = _name, name = "play_arrow")
    val featured_video: Icon
        get() = __map?.get("featured_video") ?: Icon(style = __style, category = _name, name = "featured_video")
    val play_circle_outline: Icon
        get() = __map?.get("play_circle_outline") ?: Icon(style = __style, category = _name, name = "play_circle_outline")
    val subscriptions: Icon
        get() = __map?.get("subscriptions") ?: Icon(style = __style, category = _name, name = "subscriptions")
    val __6k_plus: Icon
        get() = __map?.get("6k_plus") ?: Icon(style = __style, category = _name, name = "6k_plus")
    /**
     * Each call to jsonElement reads this and every other getter once. Every call therefore
     * performs one __map lookup per icon and constructs a default Icon for each icon that has no
     * override; nothing is cached between calls.
     */
    val queue_play_next: Icon
        get() = __map?.get("queue_play_next") ?: Icon(style = __style, category = _name, name = "queue_play_next")
    val shuffle: Icon
        get() = __map?.get("shuffle") ?: Icon(style = __style, category = _name, name = "shuffle")
    val skip_next: Icon
        get() = __map?.get("skip_next") ?: Icon(style = __style, category = _name, name = "skip_next")
    val forward_5: Icon
        get() = __map?.get("forward_5") ?: Icon(style = __style, category = _name, name = "forward_5")
    /**
     * Besides this property and its get branch, a new icon needs a pair in jsonElement keyed by
     * the same bare name. Without that pair the icon stays readable through the property and get
     * but is silently absent from the JSON object. A mismatch between the name built in the get
     * branch and the key read here makes the two routes consult different overrides.
     */
    val new_releases: Icon
        get() = __map?.get("new_releases") ?: Icon(style = __style, category = _name, name = "new_releases")

    /**
     * Builds a JsonObject whose "name" entry is _name, whose "_style" entry is the name property
     * of __style, and whose other entries map each bare icon name to the jsonElement of the
     * matching property. Going through the properties means __map overrides appear in the output,
     * but __map keys that match no property are not written. mapOf keeps insertion order, so
     * entries come out in the order listed here rather than in property order. mapOf also keeps
     * the last value for a repeated key, so an icon named "name" or "_style" would replace the
     * category entries.
     */
    internal fun jsonElement(): JsonElement = JsonObject(
            mapOf(
                "name" to JsonPrimitive(_name), "_style" to JsonPrimitive(__style.name), "3k_plus" to __3k_plus.jsonElement(), "movie" to movie.jsonElement(), "slow_motion_video" to slow_motion_video.jsonElement(), "play_disabled" to play_disabled.jsonElement(), "add_to_queue" to add_to_queue.jsonElement(), "closed_caption" to closed_caption.jsonElement(), "7k" to __7k.jsonElement(), "audio_file" to audio_file.jsonElement(), "games" to games.jsonElement(), "not_interested" to not_interested.jsonElement(), "video_label" to video_label.jsonElement(), "library_music" to library_music.jsonElement(), "missed_video_call" to missed_video_call.jsonElement(), "forward_30" to forward_30.jsonElement(), "surround_sound" to surround_sound.jsonElement(), "fiber_smart_record" to fiber_smart_record.jsonElement(), "playlist_play" to playlist_play.jsonElement(), "video_call" to video_call.jsonElement(), "10k" to __10k.jsonElement(), "playlist_add" to playlist_add.jsonElement(), "9k_plus" to __9k_plus.jsonElement(), "video_settings" to video_settings.jsonElement(), "explicit" to explicit.jsonElement(), "forward_5" to forward_5.jsonElement(), "6k_plus" to __6k_plus.jsonElement(), "8k" to __8k.jsonElement(), "stop" to stop.jsonElement(), "skip_previous" to skip_previous.jsonElement(), "fiber_manual_record" to fiber_manual_record.jsonElement(), "web_asset" to web_asset.jsonElement(), "new_releases" to new_releases.jsonElement(), "library_books" to library_books.jsonElement(), "stop_circle" to stop_circle.jsonElement(), "music_video" to music_video.jsonElement(), "fast_forward" to fast_forward.jsonElement(), "play_circle_outline" to play_circle_outline.jsonElement(), "video_library" to video_library.jsonElement(), "fiber_new" to fiber_new.jsonElement(), "web_asset_off" to web_asset_off.jsonElement(), "8k_plus" to __8k_plus.jsonElement(), "mic" to mic.jsonElement(), "1k_plus" to __1k_plus.jsonElement(), "hearing_disabled" to hearing_disabled.jsonElement(), "video_file" to video_file.jsonElement(), "fiber_pin" to fiber_pin.jsonElement(), "sd" to sd.jsonElement(), "replay_30" to replay_30.jsonElement(), "9k" to __9k.jsonElement(), "art_track" to art_track.jsonElement(), "web" to web.jsonElement(), "hearing" to hearing.jsonElement(), "replay_circle_filled" to replay_circle_filled.jsonElement(), "1k" to __1k.jsonElement(), "2k_plus" to __2k_plus.jsonElement(), "play_circle_filled" to play_circle_filled.jsonElement(), "skip_next" to skip_next.jsonElement(), "branding_watermark" to branding_watermark.jsonElement(), "recent_actors" to recent_actors.jsonElement(), "volume_down" to volume_down.jsonElement(), "2k" to __2k.jsonElement(), "shuffle_on" to shuffle_on.jsonElement(), "shuffle" to shuffle.jsonElement(), "queue" to queue.jsonElement(), "subscriptions" to subscriptions.jsonElement(), "replay_5" to replay_5.jsonElement(), "call_to_action" to call_to_action.jsonElement(), "fast_rewind" to fast_rewind.jsonElement(), "library_add_check" to library_add_check.jsonElement(), "radio" to radio.jsonElement(), "closed_caption_off" to closed_caption_off.jsonElement(), "control_camera" to control_camera.jsonElement(), "replay_10" to replay_10.jsonElement(), "equalizer" to equalizer.jsonElement(), "loop" to loop.jsonElement(), "3k" to __3k.jsonElement(), "videocam_off" to videocam_off.jsonElement(), "7k_plus" to __7k_plus.jsonElement(), "snooze" to snooze.jsonElement(), "airplay" to airplay.jsonElement(), "av_timer" to av_timer.jsonElement(), "mic_none" to mic_none.jsonElement(), "mic_off" to mic_off.jsonElement(), "replay" to replay.jsonElement(), "pause" to pause.jsonElement(), "volume_off" to volume_off.jsonElement(), "library_add" to library_add.jsonElement(), "playlist_add_check_circle" to playlist_add_check_circle.jsonElement(), "playlist_add_circle" to playlist_add_circle.jsonElement(), "featured_play_list" to featured_play_list.jsonElement(), "interpreter_mode" to interpreter_mode.jsonElement(), "4k" to __4k.jsonElement(), "featured_video" to featured_video.jsonElement(), "playlist_add_check" to playlist_add_check.jsonElement(), "note" to note.jsonElement(), "fiber_dvr" to fiber_dvr.jsonElement(), "volume_up" to volume_up.jsonElement(), "remove_from_queue" to remove_from_queue.jsonElement(), "volume_mute" to volume_mute.jsonElement(), "pause_circle_outline" to pause_circle_outline.jsonElement(), "speed" to speed.jsonElement(), "high_quality" to high_quality.jsonElement(), "5g" to __5g.jsonElement(), "5k_plus" to __5k_plus.jsonElement(), "videocam" to videocam.jsonElement(), "5k" to __5k.jsonElement(), "repeat" to repeat.jsonElement(), "closed_caption_disabled" to closed_caption_disabled.jsonElement(), "playlist_remove" to playlist_remove.jsonElement(), "queue_play_next" to queue_play_next.jsonElement(), "pause_circle" to pause_circle.jsonElement(), "lyrics" to lyrics.jsonElement(), "repeat_one" to repeat_one.jsonElement(), "subtitles" to subtitles.jsonElement(), "queue_music" to queue_music.jsonElement(), "pause_circle_filled" to pause_circle_filled.jsonElement(), "sort_by_alpha" to sort_by_alpha.jsonElement(), "album" to album.jsonElement(), "4k_plus" to __4k_plus.jsonElement(), "forward_10" to forward_10.jsonElement(), "repeat_on" to repeat_on.jsonElement(), "play_arrow" to play_arrow.jsonElement(), "6k" to __6k.jsonElement(), "repeat_one_on" to repeat_one_on.jsonElement(), "play_circle" to play_circle.jsonElement(), "hd" to hd.jsonElement()
 
            )
        )
}
