/*
 * Groups a fixed set of named Icon entries that share one style and one category name, and lets a
 * caller reach each one either through a named property or by string through get. Every lookup
 * first checks the optional __map for an override and otherwise builds a fresh Icon from __style,
 * _name and the icon's key, so nothing is cached and each access may return a new object.
 * jsonElement walks the named properties to emit one JSON object holding the category's name, its
 * style and each resolved icon's own JSON. equals, hashCode and toString work on the three
 * constructor values alone.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The annotation makes kotlinx.serialization use the named custom serializer for this class
 * instead of a generated one. The three constructor values are the whole state. __map may be
 * passed as null or left out, in which case it defaults to an empty map. Null and empty behave the
 * same for lookups, because every read goes through a safe call followed by the built-in fallback.
 */
@Serializable(NotificationMainIconsCategoriesSerializer::class)
class NotificationMainIconsCategories (
    val _name: String,
    val __style: Icons.Style,
    val __map: Map<String, Icon>? = emptyMap()
){
    /**
     * Looks up a name against the fixed list below and returns null for any other name. Matching
     * is exact and case-sensitive. An entry in __map under the name wins, as in the matching
     * property; otherwise the Icon is built from __style and _name.
     */
    operator fun get(name: String): Icon? {
        // The when only decides whether the name is known, and every known branch builds the same
        // kind of Icon with the argument as its key. Matching is on the whole string, so "sync"
        // matches only itself and not "sync_lock" or "sync_problem", which have their own
        // branches. An override under a name outside this list is never returned: get("foo") is
        // null even when __map holds "foo", because the else branch yields null and the let is
        // skipped. The override lookup is keyed by the built Icon's name property, not by the
        // argument.
        return when(name) {
            "confirmation_number" -> Icon(__style, _name, name)
            "directions_off" -> Icon(__style, _name, name)
            "airline_seat_flat" -> Icon(__style, _name, name)
            "vibration" -> Icon(__style, _name, name)
            "event_available" -> Icon(__style, _name, name)
            "video_chat" -> Icon(__style, _name, name)
            "do_disturb_off" -> Icon(__style, _name, name)
            "airline_seat_recline_extra" -> Icon(__style, _name, name)
            "do_not_disturb_off" -> Icon(__style, _name, name)
            "adb" -> Icon(__style, _name, name)
            "airline_seat_legroom_reduced" -> Icon(__style, _name, name)
            "ondemand_video" -> Icon(__style, _name, name)
            "wifi" -> Icon(__style, _name, name)
            "network_check" -> Icon(__style, _name, name)
            "disc_full" -> Icon(__style, _name, name)
            "phone_missed" -> Icon(__style, _name, name)
            "folder_special" -> Icon(__style, _name, name)
            "sync_disabled" -> Icon(__style, _name, name)
            "personal_video" -> Icon(__style, _name, name)
            "sms_failed" -> Icon(__style, _name, name)
            "sync" -> Icon(__style, _name, name)
            "tv_off" -> Icon(__style, _name, name)
            "support_agent" -> Icon(__style, _name, name)
            "time_to_leave" -> Icon(__style, _name, name)
            "vpn_lock" -> Icon(__style, _name, name)
            "no_encryption_gmailerrorred" -> Icon(__style, _name, name)
            "tap_and_play" -> Icon(__style, _name, name)
            "sync_lock" -> Icon(__style, _name, name)
            "do_disturb_on" -> Icon(__style, _name, name)
            "sd_card" -> Icon(__style, _name, name)
            "sim_card_alert" -> Icon(__style, _name, name)
            "phone_locked" -> Icon(__style, _name, name)
            "no_encryption" -> Icon(__style, _name, name)
            "live_tv" -> Icon(__style, _name, name)
            "phone_paused" -> Icon(__style, _name, name)
            "wc" -> Icon(__style, _name, name)
            "phone_bluetooth_speaker" -> Icon(__style, _name, name)
            "power_off" -> Icon(__style, _name, name)
            "phone_forwarded" -> Icon(__style, _name, name)
            "running_with_errors" -> Icon(__style, _name, name)
            "mms" -> Icon(__style, _name, name)
            "sd_card_alert" -> Icon(__style, _name, name)
            "airline_seat_legroom_normal" -> Icon(__style, _name, name)
            "airline_seat_recline_normal" -> Icon(__style, _name, name)
            "sms" -> Icon(__style, _name, name)
            "do_disturb_alt" -> Icon(__style, _name, name)
            "do_disturb" -> Icon(__style, _name, name)
            "do_not_disturb_alt" -> Icon(__style, _name, name)
            "wifi_off" -> Icon(__style, _name, name)
            "drive_eta" -> Icon(__style, _name, name)
            "event_busy" -> Icon(__style, _name, name)
            "power" -> Icon(__style, _name, name)
            "imagesearch_roller" -> Icon(__style, _name, name)
            "event_note" -> Icon(__style, _name, name)
            "phone_callback" -> Icon(__style, _name, name)
            "bluetooth_audio" -> Icon(__style, _name, name)
            "more" -> Icon(__style, _name, name)
            "do_not_disturb_on" -> Icon(__style, _name, name)
            "voice_chat" -> Icon(__style, _name, name)
            "airline_seat_legroom_extra" -> Icon(__style, _name, name)
            "do_not_disturb" -> Icon(__style, _name, name)
            "enhanced_encryption" -> Icon(__style, _name, name)
            "network_locked" -> Icon(__style, _name, name)
            "airline_seat_flat_angled" -> Icon(__style, _name, name)
            "priority_high" -> Icon(__style, _name, name)
            "sync_problem" -> Icon(__style, _name, name)
            "account_tree" -> Icon(__style, _name, name)
            "airline_seat_individual_suite" -> Icon(__style, _name, name)
            "system_update" -> Icon(__style, _name, name)
            else -> null
        }?.let { __map?.get(it.name) ?: it }
    }
    /**
     * Each property below resolves one icon the same way get does for that key. An entry in __map
     * wins, and a null map or a missing key falls back to an Icon built with the style first, the
     * category name second and the key third, the same argument order get uses. Nothing is stored,
     * so two reads of a property with no override give two separate Icon objects, and comparing
     * them with === is false.
     */
    val confirmation_number: Icon
        get() = __map?.get("confirmation_number") ?: Icon(__style, _name, "confirmation_number")
    val directions_off: Icon
        get() = __map?.get("directions_off") ?: Icon(__style, _name, "directions_off")
    val airline_seat_flat: Icon
        get() = __map?.get("airline_seat_flat") ?: Icon(__style, _name, "airline_seat_flat")
    val vibration: Icon
        get() = __map?.get("vibration") ?: Icon(__style, _name, "vibration")
    val event_available: Icon
        get() = __map?.get("event_available") ?: Icon(__style, _name, "event_available")
    val video_chat: Icon
        get() = __map?.get("video_chat") ?: Icon(__style, _name, "video_chat")
    val do_disturb_off: Icon
        get() = __map?.get("do_disturb_off") ?: Icon(__style, _name, "do_disturb_off")
    val airline_seat_recline_extra: Icon
        get() = __map?.get("airline_seat_recline_extra") ?: Icon(__style, _name, "airline_seat_recline_extra")
    val do_not_disturb_off: Icon
        get() = __map?.get("do_not_disturb_off") ?: Icon(__style, _name, "do_not_disturb_off")
    val adb: Icon
        get() = __map?.get("adb") ?: Icon(__style, _name, "adb")
    val airline_seat_legroom_reduced: Icon
        get() = __map?.get("airline_seat_legroom_reduced") ?: Icon(__style, _name, "airline_seat_legroom_reduced")
    val ondemand_video: Icon
        get() = __map?.get("ondemand_video") ?: Icon(__style, _name, "ondemand_video")
    /**
     * wifi and wifi_off are separate keys; an override for one never affects the other, since
     * lookups match the whole key exactly.
     */
    val wifi: Icon
        get() = __map?.get("wifi") ?: Icon(__style, _name, "wifi")
    val network_check: Icon
        get() = __map?.get("network_check") ?: Icon(__style, _name, "network_check")
    val disc_full: Icon
        get() = __map?.get("disc_full") ?: Icon(__style, _name, "disc_full")
    val phone_missed: Icon
        get() = __map?.get("phone_missed") ?: Icon(__style, _name, "phone_missed")
    val folder_special: Icon
        get() = __map?.get("folder_special") ?: Icon(__style, _name, "folder_special")
    val sync_disabled: Icon
        get() = __map?.get("sync_disabled") ?: Icon(__style, _name, "sync_disabled")
    val personal_video: Icon
        get() = __map?.get("personal_video") ?: Icon(__style, _name, "personal_video")
    val sms_failed: Icon
        get() = __map?.get("sms_failed") ?: Icon(__style, _name, "sms_failed")
    val sync: Icon
        get() = __map?.get("sync") ?: Icon(__style, _name, "sync")
    val tv_off: Icon
        get() = __map?.get("tv_off") ?: Icon(__style, _name, "tv_off")
    val support_agent: Icon
        get() = __map?.get("support_agent") ?: Icon(__style, _name, "support_agent")
    val time_to_leave: Icon
        get() = __map?.get("time_to_leave") ?: Icon(__style, _name, "time_to_leave")
    val vpn_lock: Icon
        get() = __map?.get("vpn_lock") ?: Icon(__style, _name, "vpn_lock")
    val no_encryption_gmailerrorred: Icon
        get() = __map?.get("no_encryption_gmailerrorred") ?: Icon(__style, _name, "no_encryption_gmailerrorred")
    val tap_and_play: Icon
        get() = __map?.get("tap_and_play") ?: Icon(__style, _name, "tap_and_play")
    val sync_lock: Icon
        get() = __map?.get("sync_lock") ?: Icon(__style, _name, "sync_lock")
    val do_disturb_on: Icon
        get() = __map?.get("do_disturb_on") ?: Icon(__style, _name, "do_disturb_on")
    val sd_card: Icon
        get() = __map?.get("sd_card") ?: Icon(__style, _name, "sd_card")
    val sim_card_alert: Icon
        get() = __map?.get("sim_card_alert") ?: Icon(__style, _name, "sim_card_alert")
    val phone_locked: Icon
        get() = __map?.get("phone_locked") ?: Icon(__style, _name, "phone_locked")
    val no_encryption: Icon
        get() = __map?.get("no_encryption") ?: Icon(__style, _name, "no_encryption")
    val live_tv: Icon
        get() = __map?.get("live_tv") ?: Icon(__style, _name, "live_tv")
    val phone_paused: Icon
        get() = __map?.get("phone_paused") ?: Icon(__style, _name, "phone_paused")
    val wc: Icon
        get() = __map?.get("wc") ?: Icon(__style, _name, "wc")
    val phone_bluetooth_speaker: Icon
        get() = __map?.get("phone_bluetooth_speaker") ?: Icon(__style, _name, "phone_bluetooth_speaker")
    val power_off: Icon
        get() = __map?.get("power_off") ?: Icon(__style, _name, "power_off")
    val phone_forwarded: Icon
        get() = __map?.get("phone_forwarded") ?: Icon(__style, _name, "phone_forwarded")
    val running_with_errors: Icon
        get() = __map?.get("running_with_errors") ?: Icon(__style, _name, "running_with_errors")
    val mms: Icon
        get() = __map?.get("mms") ?: Icon(__style, _name, "mms")
    val sd_card_alert: Icon
        get() = __map?.get("sd_card_alert") ?: Icon(__style, _name, "sd_card_alert")
    val airline_seat_legroom_normal: Icon
        get() = __map?.get("airline_seat_legroom_normal") ?: Icon(__style, _name, "airline_seat_legroom_normal")
    val airline_seat_recline_normal: Icon
        get() = __map?.get("airline_seat_recline_normal") ?: Icon(__style, _name, "airline_seat_recline_normal")
    val sms: Icon
        get() = __map?.get("sms") ?: Icon(__style, _name, "sms")
    val do_disturb_alt: Icon
        get() = __map?.get("do_disturb_alt") ?: Icon(__style, _name, "do_disturb_alt")
    /**
     * The do_disturb and do_not_disturb families are distinct keys with their own overrides, even
     * where the suffixes match.
     */
    val do_disturb: Icon
        get() = __map?.get("do_disturb") ?: Icon(__style, _name, "do_disturb")
    val do_not_disturb_alt: Icon
        get() = __map?.get("do_not_disturb_alt") ?: Icon(__style, _name, "do_not_disturb_alt")
    val wifi_off: Icon
        get() = __map?.get("wifi_off") ?: Icon(__style, _name, "wifi_off")
    val drive_eta: Icon
        get() = __map?.get("drive_eta") ?: Icon(__style, _name, "drive_eta")
    val event_busy: Icon
        get() = __map?.get("event_busy") ?: Icon(__style, _name, "event_busy")
    val power: Icon
        get() = __map?.get("power") ?: Icon(__style, _name, "power")
    val imagesearch_roller: Icon
        get() = __map?.get("imagesearch_roller") ?: Icon(__style, _name, "imagesearch_roller")
    val event_note: Icon
        get() = __map?.get("event_note") ?: Icon(__style, _name, "event_note")
    val phone_callback: Icon
        get() = __map?.get("phone_callback") ?: Icon(__style, _name, "phone_callback")
    val bluetooth_audio: Icon
        get() = __map?.get("bluetooth_audio") ?: Icon(__style, _name, "bluetooth_audio")
    val more: Icon
        get() = __map?.get("more") ?: Icon(__style, _name, "more")
    val do_not_disturb_on: Icon
        get() = __map?.get("do_not_disturb_on") ?: Icon(__style, _name, "do_not_disturb_on")
    val voice_chat: Icon
        get() = __map?.get("voice_chat") ?: Icon(__style, _name, "voice_chat")
    val airline_seat_legroom_extra: Icon
        get() = __map?.get("airline_seat_legroom_extra") ?: Icon(__style, _name, "airline_seat_legroom_extra")
    val do_not_disturb: Icon
        get() = __map?.get("do_not_disturb") ?: Icon(__style, _name, "do_not_disturb")
    val enhanced_encryption: Icon
        get() = __map?.get("enhanced_encryption") ?: Icon(__style, _name, "enhanced_encryption")
    val network_locked: Icon
        get() = __map?.get("network_locked") ?: Icon(__style, _name, "network_locked")
    val airline_seat_flat_angled: Icon
        get() = __map?.get("airline_seat_flat_angled") ?: Icon(__style, _name, "airline_seat_flat_angled")
    val priority_high: Icon
        get() = __map?.get("priority_high") ?: Icon(__style, _name, "priority_high")
    val sync_problem: Icon
        get() = __map?.get("sync_problem") ?: Icon(__style, _name, "sync_problem")
    val account_tree: Icon
        get() = __map?.get("account_tree") ?: Icon(__style, _name, "account_tree")
    val airline_seat_individual_suite: Icon
        get() = __map?.get("airline_seat_individual_suite") ?: Icon(__style, _name, "airline_seat_individual_suite")
    /**
     * system_update ends the list that get, the properties and jsonElement share in the same
     * order. A new key needs a branch in get, a property here and a put in jsonElement, or the
     * three views of the category will disagree.
     */
    val system_update: Icon
        get() = __map?.get("system_update") ?: Icon(__style, _name, "system_update")
    /**
     * Builds the JSON form by reading each named property in turn, so every icon appears already
     * resolved, with an override from __map written in place of the built default under the
     * property's key. Entries of __map whose keys are not among these properties are not written
     * at all. The map itself is never written as a field.
     */
    internal fun jsonElement(): JsonElement =
        buildJsonObject {
            // The category name goes under "name" and the style under "_style". Both are written
            // as strings, because the style is put through its name property rather than as an
            // object.
            put("name", _name)
            put("_style", __style.name)
            // Keys follow the same order as the properties. Each value is the nested element
            // produced by that icon's own jsonElement, not a plain string.
            put("confirmation_number", confirmation_number.jsonElement())
            put("directions_off", directions_off.jsonElement())
            put("airline_seat_flat", airline_seat_flat.jsonElement())
            put("vibration", vibration.jsonElement())
            put("event_available", event_available.jsonElement())
            put("video_chat", video_chat.jsonElement())
            put("do_disturb_off", do_disturb_off.jsonElement())
            put("airline_seat_recline_extra", airline_seat_recline_extra.jsonElement())
            put("do_not_disturb_off", do_not_disturb_off.jsonElement())
            put("adb", adb.jsonElement())
            put("airline_seat_legroom_reduced", airline_seat_legroom_reduced.jsonElement())
            put("ondemand_video", ondemand_video.jsonElement())
            put("wifi", wifi.jsonElement())
            put("network_check", network_check.jsonElement())
            put("disc_full", disc_full.jsonElement())
            put("phone_missed", phone_missed.jsonElement())
            put("folder_special", folder_special.jsonElement())
            put("sync_disabled", sync_disabled.jsonElement())
            put("personal_video", personal_video.jsonElement())
            put("sms_failed", sms_failed.jsonElement())
            put("sync", sync.jsonElement())
            put("tv_off", tv_off.jsonElement())
            put("support_agent", support_agent.jsonElement())
            put("time_to_leave", time_to_leave.jsonElement())
            put("vpn_lock", vpn_lock.jsonElement())
            put("no_encryption_gmailerrorred", no_encryption_gmailerrorred.jsonElement())
            put("tap_and_play", tap_and_play.jsonElement())
            put("sync_lock", sync_lock.jsonElement())
            put("do_disturb_on", do_disturb_on.jsonElement())
            put("sd_card", sd_card.jsonElement())
            put("sim_card_alert", sim_card_alert.jsonElement())
            put("phone_locked", phone_locked.jsonElement())
            put("no_encryption", no_encryption.jsonElement())
            put("live_tv", live_tv.jsonElement())
            put("phone_paused", phone_paused.jsonElement())
            put("wc", wc.jsonElement())
            put("phone_bluetooth_speaker", phone_bluetooth_speaker.jsonElement())
            put("power_off", power_off.jsonElement())
            put("phone_forwarded", phone_forwarded.jsonElement())
            put("running_with_errors", running_with_errors.jsonElement())
            put("mms", mms.jsonElement())
            put("sd_card_alert", sd_card_alert.jsonElement())
            put("airline_seat_legroom_normal", airline_seat_legroom_normal.jsonElement())
            put("airline_seat_recline_normal", airline_seat_recline_normal.jsonElement())
            put("sms", sms.jsonElement())
            put("do_disturb_alt", do_disturb_alt.jsonElement())
            put("do_disturb", do_disturb.jsonElement())
            put("do_not_disturb_alt", do_not_disturb_alt.jsonElement())
            put("wifi_off", wifi_off.jsonElement())
            put("drive_eta", drive_eta.jsonElement())
            put("event_busy", event_busy.jsonElement())
            put("power", power.jsonElement())
            put("imagesearch_roller", imagesearch_roller.jsonElement())
            put("event_note", event_note.jsonElement())
            put("phone_callback", phone_callback.jsonElement())
            put("bluetooth_audio", bluetooth_audio.jsonElement())
            put("more", more.jsonElement())
            put("do_not_disturb_on", do_not_disturb_on.jsonElement())
            put("voice_chat", voice_chat.jsonElement())
            put("airline_seat_legroom_extra", airline_seat_legroom_extra.jsonElement())
            put("do_not_disturb", do_not_disturb.jsonElement())
            put("enhanced_encryption", enhanced_encryption.jsonElement())
            put("network_locked", network_locked.jsonElement())
            put("airline_seat_flat_angled", airline_seat_flat_angled.jsonElement())
            put("priority_high", priority_high.jsonElement())
            put("sync_problem", sync_problem.jsonElement())
            put("account_tree", account_tree.jsonElement())
            put("airline_seat_individual_suite", airline_seat_individual_suite.jsonElement())
            put("system_update", system_update.jsonElement())
        }
    /**
     * Mixes the three fields with the multiplier 31, using exactly the fields equals compares, so
     * equal instances hash alike. A null __map adds 0, and an empty map's hash is also 0 under the
     * Map contract. As a result, a null map and an empty map give the same hash even though equals
     * tells them apart.
     */
    override fun hashCode() = (_name.hashCode() * 31 + __style.hashCode()) * 31 + (__map?.hashCode() ?: 0)
    /**
     * Prints the raw constructor values, not the resolved icons. A null __map appears as "null"
     * and an empty one as "{}", so the output shows which of the two an instance holds.
     */
    override fun toString() = StringBuilder("NotificationMainIconsCategories(_name=")
        .append(_name).append(", __style=").append(__style).append(", __map=")
        .append(__map).append(")").toString()

    /**
     * Compares the same three values hashCode uses, in the order name, style, map, and returns
     * false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check is only a shortcut; the field checks below would reach the same
        // answer for the same object.
        if (this === other) return true
        // The is check also rejects null. Since the class is not open, no subclass can pass this
        // check with different rules.
        if (other !is NotificationMainIconsCategories) return false
        if (_name != other._name) return false
        if (__style != other.__style) return false
        // Map equality is by entries, so two instances holding different map objects with the same
        // entries are equal. A null map against an empty map is not equal, even though both
        // resolve every icon the same way.
        if (__map != other.__map) return false
        // Reaching this point means name, style and map all matched, so the two instances compare
        // equal and, by the hashCode above, hash alike.
        return true
    }

    companion object {
    }
}
