/*
 * Resolves a named category of icons in one style, returning a caller-supplied override Icon when
 * the map has one for a key and otherwise building a default Icon from the style, the category
 * name and the key. Each icon key is read through three separate routes: a property getter that
 * looks up the map by the literal key, get(name), which picks a candidate from a string and then
 * checks the map, and jsonElement(), which reads every getter to build a JSON object. Adding or
 * removing an icon therefore means editing the property list, the when branches in get and the put
 * calls in jsonElement together, or the routes will disagree. Instances are immutable, and
 * equality, hashing and toString use only the name, style and override map.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The annotation makes kotlinx.serialization use CommunicationMainIconsCategoriesSerializer for
 * this type instead of a generated serializer, so how the class is encoded is decided there and
 * not by these property declarations.
 */
@Serializable(CommunicationMainIconsCategoriesSerializer::class)
class CommunicationMainIconsCategories(
    _name: String,
    __style: Icons.Style,
    __map: Map<String, Icon>? = mapOf()
) {
    /**
     * Category name, passed as the second argument to every default Icon built here and written
     * under the "name" key by jsonElement.
     */
    val name: String = _name
    /**
     * Style shared by every default Icon in this category; jsonElement writes its name property
     * under "_style".
     */
    private val style: Icons.Style = __style
    /**
     * Overrides keyed by icon key; the reference is stored as passed with no copy made here, and
     * it may be null, which the getters treat the same as a map with no matching entry.
     */
    private val map: Map<String, Icon>? = __map

    /**
     * Each getter runs on every access: with map {"phone" to P}, phone returns P, but
     * call_received finds no entry and builds a new Icon(style, name, "call_received"); when map
     * is null the safe call yields null and the same fallback applies, so no result is ever
     * cached.
     */
    val call_received: Icon get() = map?.get("call_received") ?: Icon(style, name, "call_received")
    val spoke: Icon get() = map?.get("spoke") ?: Icon(style, name, "spoke")
    val call_missed: Icon get() = map?.get("call_missed") ?: Icon(style, name, "call_missed")
    val phonelink_lock: Icon get() = map?.get("phonelink_lock") ?: Icon(style, name, "phonelink_lock")
    val phonelink_ring: Icon get() = map?.get("phonelink_ring") ?: Icon(style, name, "phonelink_ring")
    val screen_share: Icon get() = map?.get("screen_share") ?: Icon(style, name, "screen_share")
    val unsubscribe: Icon get() = map?.get("unsubscribe") ?: Icon(style, name, "unsubscribe")
    val ring_volume: Icon get() = map?.get("ring_volume") ?: Icon(style, name, "ring_volume")
    val qr_code_2: Icon get() = map?.get("qr_code_2") ?: Icon(style, name, "qr_code_2")
    val nat: Icon get() = map?.get("nat") ?: Icon(style, name, "nat")
    val stay_current_portrait: Icon get() = map?.get("stay_current_portrait") ?: Icon(style, name, "stay_current_portrait")
    val call_missed_outgoing: Icon get() = map?.get("call_missed_outgoing") ?: Icon(style, name, "call_missed_outgoing")
    val stay_primary_landscape: Icon get() = map?.get("stay_primary_landscape") ?: Icon(style, name, "stay_primary_landscape")
    val mail_lock: Icon get() = map?.get("mail_lock") ?: Icon(style, name, "mail_lock")
    val person_add_disabled: Icon get() = map?.get("person_add_disabled") ?: Icon(style, name, "person_add_disabled")
    val rss_feed: Icon get() = map?.get("rss_feed") ?: Icon(style, name, "rss_feed")
    val phone: Icon get() = map?.get("phone") ?: Icon(style, name, "phone")
    val contact_emergency: Icon get() = map?.get("contact_emergency") ?: Icon(style, name, "contact_emergency")
    val phone_disabled: Icon get() = map?.get("phone_disabled") ?: Icon(style, name, "phone_disabled")
    val speaker_phone: Icon get() = map?.get("speaker_phone") ?: Icon(style, name, "speaker_phone")
    val co_present: Icon get() = map?.get("co_present") ?: Icon(style, name, "co_present")
    val location_on: Icon get() = map?.get("location_on") ?: Icon(style, name, "location_on")
    val qr_code_scanner: Icon get() = map?.get("qr_code_scanner") ?: Icon(style, name, "qr_code_scanner")
    val mark_chat_unread: Icon get() = map?.get("mark_chat_unread") ?: Icon(style, name, "mark_chat_unread")
    val hourglass_top: Icon get() = map?.get("hourglass_top") ?: Icon(style, name, "hourglass_top")
    val mail_outline: Icon get() = map?.get("mail_outline") ?: Icon(style, name, "mail_outline")
    val key: Icon get() = map?.get("key") ?: Icon(style, name, "key")
    val email: Icon get() = map?.get("email") ?: Icon(style, name, "email")
    val contact_mail: Icon get() = map?.get("contact_mail") ?: Icon(style, name, "contact_mail")
    val more_time: Icon get() = map?.get("more_time") ?: Icon(style, name, "more_time")
    val mark_unread_chat_alt: Icon get() = map?.get("mark_unread_chat_alt") ?: Icon(style, name, "mark_unread_chat_alt")
    val cancel_presentation: Icon get() = map?.get("cancel_presentation") ?: Icon(style, name, "cancel_presentation")
    val wifi_calling: Icon get() = map?.get("wifi_calling") ?: Icon(style, name, "wifi_calling")
    val business: Icon get() = map?.get("business") ?: Icon(style, name, "business")
    val stay_current_landscape: Icon get() = map?.get("stay_current_landscape") ?: Icon(style, name, "stay_current_landscape")
    val phonelink_erase: Icon get() = map?.get("phonelink_erase") ?: Icon(style, name, "phonelink_erase")
    val location_off: Icon get() = map?.get("location_off") ?: Icon(style, name, "location_off")
    val domain_verification: Icon get() = map?.get("domain_verification") ?: Icon(style, name, "domain_verification")
    val document_scanner: Icon get() = map?.get("document_scanner") ?: Icon(style, name, "document_scanner")
    val call: Icon get() = map?.get("call") ?: Icon(style, name, "call")
    val textsms: Icon get() = map?.get("textsms") ?: Icon(style, name, "textsms")
    val rtt: Icon get() = map?.get("rtt") ?: Icon(style, name, "rtt")
    val chat: Icon get() = map?.get("chat") ?: Icon(style, name, "chat")
    val domain_disabled: Icon get() = map?.get("domain_disabled") ?: Icon(style, name, "domain_disabled")
    val app_registration: Icon get() = map?.get("app_registration") ?: Icon(style, name, "app_registration")
    val mobile_screen_share: Icon get() = map?.get("mobile_screen_share") ?: Icon(style, name, "mobile_screen_share")
    val contacts: Icon get() = map?.get("contacts") ?: Icon(style, name, "contacts")
    val desktop_access_disabled: Icon get() = map?.get("desktop_access_disabled") ?: Icon(style, name, "desktop_access_disabled")
    val contact_phone: Icon get() = map?.get("contact_phone") ?: Icon(style, name, "contact_phone")
    val dialpad: Icon get() = map?.get("dialpad") ?: Icon(style, name, "dialpad")
    val invert_colors_off: Icon get() = map?.get("invert_colors_off") ?: Icon(style, name, "invert_colors_off")
    val mark_email_read: Icon get() = map?.get("mark_email_read") ?: Icon(style, name, "mark_email_read")
    val print_disabled: Icon get() = map?.get("print_disabled") ?: Icon(style, name, "print_disabled")
    val comments_disabled: Icon get() = map?.get("comments_disabled") ?: Icon(style, name, "comments_disabled")
    /**
     * A Kotlin identifier cannot start with a digit without backticks, so the property is spelled
     * __3p while the map key and the Icon key stay "3p"; get accepts either spelling.
     */
    val __3p: Icon get() = map?.get("3p") ?: Icon(style, name, "3p")
    val voicemail: Icon get() = map?.get("voicemail") ?: Icon(style, name, "voicemail")
    val phone_enabled: Icon get() = map?.get("phone_enabled") ?: Icon(style, name, "phone_enabled")
    val no_sim: Icon get() = map?.get("no_sim") ?: Icon(style, name, "no_sim")
    val present_to_all: Icon get() = map?.get("present_to_all") ?: Icon(style, name, "present_to_all")
    val vpn_key_off: Icon get() = map?.get("vpn_key_off") ?: Icon(style, name, "vpn_key_off")
    val live_help: Icon get() = map?.get("live_help") ?: Icon(style, name, "live_help")
    val alternate_email: Icon get() = map?.get("alternate_email") ?: Icon(style, name, "alternate_email")
    val chat_bubble_outline: Icon get() = map?.get("chat_bubble_outline") ?: Icon(style, name, "chat_bubble_outline")
    val add_ic_call: Icon get() = map?.get("add_ic_call") ?: Icon(style, name, "add_ic_call")
    val mark_email_unread: Icon get() = map?.get("mark_email_unread") ?: Icon(style, name, "mark_email_unread")
    val list_alt: Icon get() = map?.get("list_alt") ?: Icon(style, name, "list_alt")
    val send_time_extension: Icon get() = map?.get("send_time_extension") ?: Icon(style, name, "send_time_extension")
    val dialer_sip: Icon get() = map?.get("dialer_sip") ?: Icon(style, name, "dialer_sip")
    val mark_chat_read: Icon get() = map?.get("mark_chat_read") ?: Icon(style, name, "mark_chat_read")
    val swap_calls: Icon get() = map?.get("swap_calls") ?: Icon(style, name, "swap_calls")
    val call_end: Icon get() = map?.get("call_end") ?: Icon(style, name, "call_end")
    val read_more: Icon get() = map?.get("read_more") ?: Icon(style, name, "read_more")
    val person_search: Icon get() = map?.get("person_search") ?: Icon(style, name, "person_search")
    val stay_primary_portrait: Icon get() = map?.get("stay_primary_portrait") ?: Icon(style, name, "stay_primary_portrait")
    val phonelink_setup: Icon get() = map?.get("phonelink_setup") ?: Icon(style, name, "phonelink_setup")
    val portable_wifi_off: Icon get() = map?.get("portable_wifi_off") ?: Icon(style, name, "portable_wifi_off")
    val chat_bubble: Icon get() = map?.get("chat_bubble") ?: Icon(style, name, "chat_bubble")
    val cell_tower: Icon get() = map?.get("cell_tower") ?: Icon(style, name, "cell_tower")
    val import_contacts: Icon get() = map?.get("import_contacts") ?: Icon(style, name, "import_contacts")
    val pause_presentation: Icon get() = map?.get("pause_presentation") ?: Icon(style, name, "pause_presentation")
    val call_merge: Icon get() = map?.get("call_merge") ?: Icon(style, name, "call_merge")
    val sentiment_satisfied_alt: Icon get() = map?.get("sentiment_satisfied_alt") ?: Icon(style, name, "sentiment_satisfied_alt")
    val qr_code: Icon get() = map?.get("qr_code") ?: Icon(style, name, "qr_code")
    val sip: Icon get() = map?.get("sip") ?: Icon(style, name, "sip")
    val forward_to_inbox: Icon get() = map?.get("forward_to_inbox") ?: Icon(style, name, "forward_to_inbox")
    val call_split: Icon get() = map?.get("call_split") ?: Icon(style, name, "call_split")
    val stop_screen_share: Icon get() = map?.get("stop_screen_share") ?: Icon(style, name, "stop_screen_share")
    val key_off: Icon get() = map?.get("key_off") ?: Icon(style, name, "key_off")
    val clear_all: Icon get() = map?.get("clear_all") ?: Icon(style, name, "clear_all")
    val message: Icon get() = map?.get("message") ?: Icon(style, name, "message")
    val import_export: Icon get() = map?.get("import_export") ?: Icon(style, name, "import_export")
    val vpn_key: Icon get() = map?.get("vpn_key") ?: Icon(style, name, "vpn_key")
    val forum: Icon get() = map?.get("forum") ?: Icon(style, name, "forum")
    val hub: Icon get() = map?.get("hub") ?: Icon(style, name, "hub")
    val hourglass_bottom: Icon get() = map?.get("hourglass_bottom") ?: Icon(style, name, "hourglass_bottom")
    val call_made: Icon get() = map?.get("call_made") ?: Icon(style, name, "call_made")
    val comment: Icon get() = map?.get("comment") ?: Icon(style, name, "comment")
    val cell_wifi: Icon get() = map?.get("cell_wifi") ?: Icon(style, name, "cell_wifi")
    val duo: Icon get() = map?.get("duo") ?: Icon(style, name, "duo")
    /**
     * Two categories are equal only when name, style and override map all match, which is the same
     * set of fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only instances of this exact type.
        if (other !is CommunicationMainIconsCategories) return false
        if (this.name != other.name) return false
        if (this.style != other.style) return false
        // Map equality compares entries, and a null map never equals an empty one, so categories
        // built with null and with mapOf() are unequal even though every getter gives them the
        // same default icons.
        if (this.map != other.map) return false
        return true
    }
    // Returns the icon for a known icon name, the override map entry first and a default otherwise.
    fun get(name: String): Icon? {
        // The string must match a key exactly and case-sensitively; for example get("__3p") takes
        // the "3p" branch and builds Icon(style, this.name, "3p"), then the let block looks up the
        // map by that candidate's own name property, not by the argument. An unknown string such
        // as "foo" hits else, the safe call skips the let block and null is returned without
        // consulting the map, so a map entry whose key is not listed here cannot be reached
        // through get.
        return when (name) {
            "call_received" -> Icon(style, this.name, "call_received")
            "spoke" -> Icon(style, this.name, "spoke")
            "call_missed" -> Icon(style, this.name, "call_missed")
            "phonelink_lock" -> Icon(style, this.name, "phonelink_lock")
            "phonelink_ring" -> Icon(style, this.name, "phonelink_ring")
            "screen_share" -> Icon(style, this.name, "screen_share")
            "unsubscribe" -> Icon(style, this.name, "unsubscribe")
            "ring_volume" -> Icon(style, this.name, "ring_volume")
            "qr_code_2" -> Icon(style, this.name, "qr_code_2")
            "nat" -> Icon(style, this.name, "nat")
            "stay_current_portrait" -> Icon(style, this.name, "stay_current_portrait")
            "call_missed_outgoing" -> Icon(style, this.name, "call_missed_outgoing")
            "stay_primary_landscape" -> Icon(style, this.name, "stay_primary_landscape")
            "mail_lock" -> Icon(style, this.name, "mail_lock")
            "person_add_disabled" -> Icon(style, this.name, "person_add_disabled")
            "rss_feed" -> Icon(style, this.name, "rss_feed")
            "phone" -> Icon(style, this.name, "phone")
            "contact_emergency" -> Icon(style, this.name, "contact_emergency")
            "phone_disabled" -> Icon(style, this.name, "phone_disabled")
            "speaker_phone" -> Icon(style, this.name, "speaker_phone")
            "co_present" -> Icon(style, this.name, "co_present")
            "location_on" -> Icon(style, this.name, "location_on")
            "qr_code_scanner" -> Icon(style, this.name, "qr_code_scanner")
            "mark_chat_unread" -> Icon(style, this.name, "mark_chat_unread")
            "hourglass_top" -> Icon(style, this.name, "hourglass_top")
            "mail_outline" -> Icon(style, this.name, "mail_outline")
            "key" -> Icon(style, this.name, "key")
            "email" -> Icon(style, this.name, "email")
            "contact_mail" -> Icon(style, this.name, "contact_mail")
            "more_time" -> Icon(style, this.name, "more_time")
            "mark_unread_chat_alt" -> Icon(style, this.name, "mark_unread_chat_alt")
            "cancel_presentation" -> Icon(style, this.name, "cancel_presentation")
            "wifi_calling" -> Icon(style, this.name, "wifi_calling")
            "business" -> Icon(style, this.name, "business")
            "stay_current_landscape" -> Icon(style, this.name, "stay_current_landscape")
            "phonelink_erase" -> Icon(style, this.name, "phonelink_erase")
            "location_off" -> Icon(style, this.name, "location_off")
            "domain_verification" -> Icon(style, this.name, "domain_verification")
            "document_scanner" -> Icon(style, this.name, "document_scanner")
            "call" -> Icon(style, this.name, "call")
            "textsms" -> Icon(style, this.name, "textsms")
            "rtt" -> Icon(style, this.name, "rtt")
            "chat" -> Icon(style, this.name, "chat")
            "domain_disabled" -> Icon(style, this.name, "domain_disabled")
            "app_registration" -> Icon(style, this.name, "app_registration")
            "mobile_screen_share" -> Icon(style, this.name, "mobile_screen_share")
            "contacts" -> Icon(style, this.name, "contacts")
            "desktop_access_disabled" -> Icon(style, this.name, "desktop_access_disabled")
            "contact_phone" -> Icon(style, this.name, "contact_phone")
            "dialpad" -> Icon(style, this.name, "dialpad")
            "invert_colors_off" -> Icon(style, this.name, "invert_colors_off")
            "mark_email_read" -> Icon(style, this.name, "mark_email_read")
            "print_disabled" -> Icon(style, this.name, "print_disabled")
            "comments_disabled" -> Icon(style, this.name, "comments_disabled")
            "3p", "__3p" -> Icon(style, this.name, "3p")
            "voicemail" -> Icon(style, this.name, "voicemail")
            "phone_enabled" -> Icon(style, this.name, "phone_enabled")
            "no_sim" -> Icon(style, this.name, "no_sim")
            "present_to_all" -> Icon(style, this.name, "present_to_all")
            "vpn_key_off" -> Icon(style, this.name, "vpn_key_off")
            "live_help" -> Icon(style, this.name, "live_help")
            "alternate_email" -> Icon(style, this.name, "alternate_email")
            "chat_bubble_outline" -> Icon(style, this.name, "chat_bubble_outline")
            "add_ic_call" -> Icon(style, this.name, "add_ic_call")
            "mark_email_unread" -> Icon(style, this.name, "mark_email_unread")
            "list_alt" -> Icon(style, this.name, "list_alt")
            "send_time_extension" -> Icon(style, this.name, "send_time_extension")
            "dialer_sip" -> Icon(style, this.name, "dialer_sip")
            "mark_chat_read" -> Icon(style, this.name, "mark_chat_read")
            "swap_calls" -> Icon(style, this.name, "swap_calls")
            "call_end" -> Icon(style, this.name, "call_end")
            "read_more" -> Icon(style, this.name, "read_more")
            "person_search" -> Icon(style, this.name, "person_search")
            "stay_primary_portrait" -> Icon(style, this.name, "stay_primary_portrait")
            "phonelink_setup" -> Icon(style, this.name, "phonelink_setup")
            "portable_wifi_off" -> Icon(style, this.name, "portable_wifi_off")
            "chat_bubble" -> Icon(style, this.name, "chat_bubble")
            "cell_tower" -> Icon(style, this.name, "cell_tower")
            "import_contacts" -> Icon(style, this.name, "import_contacts")
            "pause_presentation" -> Icon(style, this.name, "pause_presentation")
            "call_merge" -> Icon(style, this.name, "call_merge")
            "sentiment_satisfied_alt" -> Icon(style, this.name, "sentiment_satisfied_alt")
            "qr_code" -> Icon(style, this.name, "qr_code")
            "sip" -> Icon(style, this.name, "sip")
            "forward_to_inbox" -> Icon(style, this.name, "forward_to_inbox")
            "call_split" -> Icon(style, this.name, "call_split")
            "stop_screen_share" -> Icon(style, this.name, "stop_screen_share")
            "key_off" -> Icon(style, this.name, "key_off")
            "clear_all" -> Icon(style, this.name, "clear_all")
            "message" -> Icon(style, this.name, "message")
            "import_export" -> Icon(style, this.name, "import_export")
            "vpn_key" -> Icon(style, this.name, "vpn_key")
            "forum" -> Icon(style, this.name, "forum")
            "hub" -> Icon(style, this.name, "hub")
            "hourglass_bottom" -> Icon(style, this.name, "hourglass_bottom")
            "call_made" -> Icon(style, this.name, "call_made")
            "comment" -> Icon(style, this.name, "comment")
            "cell_wifi" -> Icon(style, this.name, "cell_wifi")
            "duo" -> Icon(style, this.name, "duo")
            else -> null
        }?.let { map?.get(it.name) ?: it }
    }
    /**
     * Uses the usual 31-multiplier combination of the same three fields equals compares, so equal
     * instances always hash alike; a null map contributes 0, giving (name.hashCode() * 31 +
     * style.hashCode()) * 31 in that case, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        return (((name.hashCode() * 31) + style.hashCode()) * 31) + (map?.hashCode() ?: 0)
    }

    /**
     * Labels the values with the constructor parameter names _name, __style and __map rather than
     * the property names, and prints the whole override map, or "null" when there is none.
     */
    override fun toString(): String {
        return "CommunicationMainIconsCategories(_name=$name, __style=$style, __map=$map)"
    }

    /**
     * Builds an object with "name" and "_style" first and then one entry per icon key, each
     * produced by the matching getter, so an override from the map replaces the default for that
     * key. Every listed key is written whether or not it has an override, so the set of keys never
     * depends on the map, and map entries under unlisted keys do not appear. The function is
     * internal, so it can be called only from within this module.
     */
    internal fun jsonElement(): JsonElement {
        return buildJsonObject {
            put("name", name)
            // Writes the style's name property as a plain string, not the style object itself.
            put("_style", style.name)
            // Each call reads the getter afresh, so a key without an override gets a newly built
            // default Icon whose own jsonElement supplies the value.
            put("call_received", call_received.jsonElement())
            put("spoke", spoke.jsonElement())
            put("call_missed", call_missed.jsonElement())
            put("phonelink_lock", phonelink_lock.jsonElement())
            put("phonelink_ring", phonelink_ring.jsonElement())
            put("screen_share", screen_share.jsonElement())
            put("unsubscribe", unsubscribe.jsonElement())
            put("ring_volume", ring_volume.jsonElement())
            put("qr_code_2", qr_code_2.jsonElement())
            put("nat", nat.jsonElement())
            put("stay_current_portrait", stay_current_portrait.jsonElement())
            put("call_missed_outgoing", call_missed_outgoing.jsonElement())
            put("stay_primary_landscape", stay_primary_landscape.jsonElement())
            put("mail_lock", mail_lock.jsonElement())
            put("person_add_disabled", person_add_disabled.jsonElement())
            put("rss_feed", rss_feed.jsonElement())
            put("phone", phone.jsonElement())
            put("contact_emergency", contact_emergency.jsonElement())
            put("phone_disabled", phone_disabled.jsonElement())
            put("speaker_phone", speaker_phone.jsonElement())
            put("co_present", co_present.jsonElement())
            put("location_on", location_on.jsonElement())
            put("qr_code_scanner", qr_code_scanner.jsonElement())
            put("mark_chat_unread", mark_chat_unread.jsonElement())
            put("hourglass_top", hourglass_top.jsonElement())
            put("mail_outline", mail_outline.jsonElement())
            put("key", key.jsonElement())
            put("email", email.jsonElement())
            put("contact_mail", contact_mail.jsonElement())
            put("more_time", more_time.jsonElement())
            put("mark_unread_chat_alt", mark_unread_chat_alt.jsonElement())
            put("cancel_presentation", cancel_presentation.jsonElement())
            put("wifi_calling", wifi_calling.jsonElement())
            put("business", business.jsonElement())
            put("stay_current_landscape", stay_current_landscape.jsonElement())
            put("phonelink_erase", phonelink_erase.jsonElement())
            put("location_off", location_off.jsonElement())
            put("domain_verification", domain_verification.jsonElement())
            put("document_scanner", document_scanner.jsonElement())
            put("call", call.jsonElement())
            put("textsms", textsms.jsonElement())
            put("rtt", rtt.jsonElement())
            put("chat", chat.jsonElement())
            put("domain_disabled", domain_disabled.jsonElement())
            put("app_registration", app_registration.jsonElement())
            put("mobile_screen_share", mobile_screen_share.jsonElement())
            put("contacts", contacts.jsonElement())
            put("desktop_access_disabled", desktop_access_disabled.jsonElement())
            put("contact_phone", contact_phone.jsonElement())
            put("dialpad", dialpad.jsonElement())
            put("invert_colors_off", invert_colors_off.jsonElement())
            put("mark_email_read", mark_email_read.jsonElement())
            put("print_disabled", print_disabled.jsonElement())
            put("comments_disabled", comments_disabled.jsonElement())
            // The JSON key is "3p" even though the Kotlin property is __3p, keeping the output
            // keys equal to the icon keys used in the map and in get.
            put("3p", __3p.jsonElement())
            put("voicemail", voicemail.jsonElement())
            put("phone_enabled", phone_enabled.jsonElement())
            put("no_sim", no_sim.jsonElement())
            put("present_to_all", present_to_all.jsonElement())
            put("vpn_key_off", vpn_key_off.jsonElement())
            put("live_help", live_help.jsonElement())
            put("alternate_email", alternate_email.jsonElement())
            put("chat_bubble_outline", chat_bubble_outline.jsonElement())
            put("add_ic_call", add_ic_call.jsonElement())
            put("mark_email_unread", mark_email_unread.jsonElement())
            put("list_alt", list_alt.jsonElement())
            put("send_time_extension", send_time_extension.jsonElement())
            put("dialer_sip", dialer_sip.jsonElement())
            put("mark_chat_read", mark_chat_read.jsonElement())
            put("swap_calls", swap_calls.jsonElement())
            put("call_end", call_end.jsonElement())
            put("read_more", read_more.jsonElement())
            put("person_search", person_search.jsonElement())
            put("stay_primary_portrait", stay_primary_portrait.jsonElement())
            put("phonelink_setup", phonelink_setup.jsonElement())
            put("portable_wifi_off", portable_wifi_off.jsonElement())
            put("chat_bubble", chat_bubble.jsonElement())
            put("cell_tower", cell_tower.jsonElement())
            put("import_contacts", import_contacts.jsonElement())
            put("pause_presentation", pause_presentation.jsonElement())
            put("call_merge", call_merge.jsonElement())
            put("sentiment_satisfied_alt", sentiment_satisfied_alt.jsonElement())
            put("qr_code", qr_code.jsonElement())
            put("sip", sip.jsonElement())
            put("forward_to_inbox", forward_to_inbox.jsonElement())
            put("call_split", call_split.jsonElement())
            put("stop_screen_share", stop_screen_share.jsonElement())
            put("key_off", key_off.jsonElement())
            put("clear_all", clear_all.jsonElement())
            put("message", message.jsonElement())
            put("import_export", import_export.jsonElement())
            put("vpn_key", vpn_key.jsonElement())
            put("forum", forum.jsonElement())
            put("hub", hub.jsonElement())
            put("hourglass_bottom", hourglass_bottom.jsonElement())
            put("call_made", call_made.jsonElement())
            put("comment", comment.jsonElement())
            put("cell_wifi", cell_wifi.jsonElement())
            put("duo", duo.jsonElement())
        }
    }

    /**
     * The empty companion object still gives the type a Companion that extension functions can be
     * declared on.
     */
    companion object {
    }
}
