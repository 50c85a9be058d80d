package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

// Each icon property returns the override from the map when one exists and otherwise a
// default Icon built from the category and style.
@Serializable(with=ActionsMainIconsCategoriesSerializer::class)
class ActionsMainIconsCategories(
    @JvmField val category: String,
    @JvmField val style: Icons.Style,
    @JvmField val overrides: Map<String, Icon>?) {

    /**
     * These getters have no backing field, so each read repeats the map lookup. When no override
     * exists, every access builds a new Icon, so two reads of the same property give distinct
     * instances. An override is returned as stored; this object's style and category are not
     * applied to it. A null overrides map and an empty one behave the same: every property falls
     * back to its default.
     */
    val lightbulb: Icon get() = overrides?.get("lightbulb") ?: Icon(style, category, "lightbulb")
    /**
     * The map key and the default name must both equal the property name exactly, for example
     * "lightbulb_circle". An override stored under any other spelling, such as "lightbulbCircle",
     * is never read by these getters. Keys that match no property are ignored here.
     */
    val lightbulb_circle: Icon get() = overrides?.get("lightbulb_circle") ?: Icon(style, category, "lightbulb_circle")
    /**
     * The default passes its arguments as style, category, name. That is the reverse of this
     * class's constructor order of category, then style. Keep this order when adding a property,
     * because swapping the first two would pass them to the wrong parameters of Icon.
     */
    val line_style: Icon get() = overrides?.get("line_style") ?: Icon(style, category, "line_style")
    val line_weight: Icon get() = overrides?.get("line_weight") ?: Icon(style, category, "line_weight")
    val list: Icon get() = overrides?.get("list") ?: Icon(style, category, "list")
    val lock: Icon get() = overrides?.get("lock") ?: Icon(style, category, "lock")
    val lock_clock: Icon get() = overrides?.get("lock_clock") ?: Icon(style, category, "lock_clock")
    val lock_open: Icon get() = overrides?.get("lock_open") ?: Icon(style, category, "lock_open")
    val lock_person: Icon get() = overrides?.get("lock_person") ?: Icon(style, category, "lock_person")
    val lock_reset: Icon get() = overrides?.get("lock_reset") ?: Icon(style, category, "lock_reset")
    val login: Icon get() = overrides?.get("login") ?: Icon(style, category, "login")
    val logout: Icon get() = overrides?.get("logout") ?: Icon(style, category, "logout")
    val loyalty: Icon get() = overrides?.get("loyalty") ?: Icon(style, category, "loyalty")
    val manage_accounts: Icon get() = overrides?.get("manage_accounts") ?: Icon(style, category, "manage_accounts")
    val manage_history: Icon get() = overrides?.get("manage_history") ?: Icon(style, category, "manage_history")
    val mark_as_unread: Icon get() = overrides?.get("mark_as_unread") ?: Icon(style, category, "mark_as_unread")
    val markunread_mailbox: Icon get() = overrides?.get("markunread_mailbox") ?: Icon(style, category, "markunread_mailbox")
    val maximize: Icon get() = overrides?.get("maximize") ?: Icon(style, category, "maximize")
    val mediation: Icon get() = overrides?.get("mediation") ?: Icon(style, category, "mediation")
    val minimize: Icon get() = overrides?.get("minimize") ?: Icon(style, category, "minimize")
    val model_training: Icon get() = overrides?.get("model_training") ?: Icon(style, category, "model_training")
    val network_ping: Icon get() = overrides?.get("network_ping") ?: Icon(style, category, "network_ping")
    val new_label: Icon get() = overrides?.get("new_label") ?: Icon(style, category, "new_label")
    val next_plan: Icon get() = overrides?.get("next_plan") ?: Icon(style, category, "next_plan")
    val nightlight_round: Icon get() = overrides?.get("nightlight_round") ?: Icon(style, category, "nightlight_round")
    val no_accounts: Icon get() = overrides?.get("no_accounts") ?: Icon(style, category, "no_accounts")
    val noise_aware: Icon get() = overrides?.get("noise_aware") ?: Icon(style, category, "noise_aware")
    val noise_control_off: Icon get() = overrides?.get("noise_control_off") ?: Icon(style, category, "noise_control_off")
    val not_accessible: Icon get() = overrides?.get("not_accessible") ?: Icon(style, category, "not_accessible")
    val not_started: Icon get() = overrides?.get("not_started") ?: Icon(style, category, "not_started")
    val note_add: Icon get() = overrides?.get("note_add") ?: Icon(style, category, "note_add")
    val offline_bolt: Icon get() = overrides?.get("offline_bolt") ?: Icon(style, category, "offline_bolt")
    val offline_pin: Icon get() = overrides?.get("offline_pin") ?: Icon(style, category, "offline_pin")
    val on_device_training: Icon get() = overrides?.get("on_device_training") ?: Icon(style, category, "on_device_training")
    val online_prediction: Icon get() = overrides?.get("online_prediction") ?: Icon(style, category, "online_prediction")
    val opacity: Icon get() = overrides?.get("opacity") ?: Icon(style, category, "opacity")
    val open_in_browser: Icon get() = overrides?.get("open_in_browser") ?: Icon(style, category, "open_in_browser")
    val open_in_full: Icon get() = overrides?.get("open_in_full") ?: Icon(style, category, "open_in_full")
    val open_in_new: Icon get() = overrides?.get("open_in_new") ?: Icon(style, category, "open_in_new")
    val open_in_new_off: Icon get() = overrides?.get("open_in_new_off") ?: Icon(style, category, "open_in_new_off")
    val open_with: Icon get() = overrides?.get("open_with") ?: Icon(style, category, "open_with")
    val outbound: Icon get() = overrides?.get("outbound") ?: Icon(style, category, "outbound")
    val outbox: Icon get() = overrides?.get("outbox") ?: Icon(style, category, "outbox")
    val outlet: Icon get() = overrides?.get("outlet") ?: Icon(style, category, "outlet")
    val output: Icon get() = overrides?.get("output") ?: Icon(style, category, "output")
    val pageview: Icon get() = overrides?.get("pageview") ?: Icon(style, category, "pageview")
    val paid: Icon get() = overrides?.get("paid") ?: Icon(style, category, "paid")
    val pan_tool: Icon get() = overrides?.get("pan_tool") ?: Icon(style, category, "pan_tool")
    val pan_tool_alt: Icon get() = overrides?.get("pan_tool_alt") ?: Icon(style, category, "pan_tool_alt")
    val payment: Icon get() = overrides?.get("payment") ?: Icon(style, category, "payment")
    val pending: Icon get() = overrides?.get("pending") ?: Icon(style, category, "pending")
    val pending_actions: Icon get() = overrides?.get("pending_actions") ?: Icon(style, category, "pending_actions")
    val percent: Icon get() = overrides?.get("percent") ?: Icon(style, category, "percent")
    val perm_camera_mic: Icon get() = overrides?.get("perm_camera_mic") ?: Icon(style, category, "perm_camera_mic")
    val perm_contact_calendar: Icon get() = overrides?.get("perm_contact_calendar") ?: Icon(style, category, "perm_contact_calendar")
    val perm_data_setting: Icon get() = overrides?.get("perm_data_setting") ?: Icon(style, category, "perm_data_setting")
    val perm_device_information: Icon get() = overrides?.get("perm_device_information") ?: Icon(style, category, "perm_device_information")
    val perm_identity: Icon get() = overrides?.get("perm_identity") ?: Icon(style, category, "perm_identity")
    val perm_media: Icon get() = overrides?.get("perm_media") ?: Icon(style, category, "perm_media")
    val perm_phone_msg: Icon get() = overrides?.get("perm_phone_msg") ?: Icon(style, category, "perm_phone_msg")
    val perm_scan_wifi: Icon get() = overrides?.get("perm_scan_wifi") ?: Icon(style, category, "perm_scan_wifi")
    val pets: Icon get() = overrides?.get("pets") ?: Icon(style, category, "pets")
    val php: Icon get() = overrides?.get("php") ?: Icon(style, category, "php")
    val picture_in_picture: Icon get() = overrides?.get("picture_in_picture") ?: Icon(style, category, "picture_in_picture")

}
