/*
 * A serializable icon category, made of a name and a style, that builds icons on request. Its get
 * operator accepts only the icon names in its fixed list and builds a new Icon from the category's
 * style, the category's name and the requested name. Any other name gives null. Equality and
 * hashing use both fields, so two categories with the same name and style are equal.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field _name is read from and written to the JSON key "name", and _style to the key "_style".
 */
@Serializable
class AvIconCategory (
    @SerialName("name") val _name: String,
    @SerialName("_style") val _style: Icons.Style
) {
    /**
     * Name matching is exact and case-sensitive. For example, get("hd") returns Icon(_style,
     * _name, "hd"), but get("HD") returns null. Keys that begin with a digit are written with a
     * "__" prefix, so get("__4k") gives an icon while get("4k") gives null. Each hit builds a new
     * Icon and caches nothing.
     */
    operator fun get(name: String): Icon? = when (name) {
        "volume_up",
        "video_library",
        "explicit",
        "play_disabled",
        "movie_edit",
        "mic_none",
        "volume_down_alt",
        "video_call",
        "video_file",
        "stop_circle",
        "fiber_dvr",
        "fiber_new",
        "fiber_pin",
        "slow_motion_video",
        "__2k_plus",
        "volume_off",
        "library_books",
        "library_music",
        "__7k_plus",
        "missed_video_call",
        "videocam_off",
        "pause_circle_outline",
        "playlist_remove",
        "playlist_add_check",
        "control_camera",
        "lyrics",
        "closed_caption_disabled",
        "airplay",
        "playlist_add_check_circle",
        "repeat",
        "replay",
        "fiber_manual_record",
        "snooze",
        "play_circle",
        "fast_forward",
        "volume_down",
        "volume_mute",
        "web_asset",
        "play_circle_filled",
        "not_interested",
        "__3k_plus",
        "surround_sound",
        "repeat_on",
        "library_add",
        "web_asset_off",
        "queue_music",
        "__8k_plus",
        "playlist_add_circle",
        "closed_caption_off",
        "replay_10",
        "replay_30",
        "replay_5",
        "remove_from_queue",
        "sort_by_alpha",
        "call_to_action",
        "pause_circle_filled",
        "video_settings",
        "fast_rewind",
        "hd",
        "sd",
        "mic",
        "web",
        "__1k",
        "__2k",
        "__3k",
        "__4k",
        "__5g",
        "__5k",
        "__6k",
        "__7k",
        "__8k",
        "__9k",
        "loop",
        "note",
        "stop",
        "__10k",
        "album",
        "games",
        "movie",
        "pause",
        "queue",
        "radio",
        "speed",
        "skip_previous",
        "__4k_plus",
        "art_track",
        "__9k_plus",
        "replay_circle_filled",
        "branding_watermark",
        "subtitles",
        "playlist_add",
        "forward_10",
        "forward_30",
        "interpreter_mode",
        "closed_caption",
        "featured_play_list",
        "hearing",
        "add_to_queue",
        "playlist_play",
        "equalizer",
        "fiber_smart_record",
        "shuffle_on",
        "mic_off",
        "__5k_plus",
        "videocam",
        "repeat_one",
        "recent_actors",
        "video_label",
        "pause_circle",
        "audio_file",
        "music_video",
        "hearing_disabled",
        "av_timer",
        "repeat_one_on",
        "high_quality",
        "__1k_plus",
        "library_add_check",
        "play_arrow",
        "featured_video",
        "play_circle_outline",
        "subscriptions",
        "__6k_plus",
        "queue_play_next",
        "shuffle",
        "skip_next",
        "forward_5",
        "new_releases" -> Icon(_style, _name, name)
        else -> null
    }

    override fun toString(): String = "AvIconCategory(_name=$_name, _style=$_style)"
    /**
     * Both fields must match, and the order of the checks does not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvIconCategory) return false

        if (_name != other._name) return false
        if (_style != other._style) return false

        return true
    }

    /**
     * Combines the two field hashes with the usual multiplier of 31, using the same fields as
     * equals.
     */
    override fun hashCode(): Int {
        var result = _name.hashCode()
        result = 31 * result + _style.hashCode()
        return result
    }
}
