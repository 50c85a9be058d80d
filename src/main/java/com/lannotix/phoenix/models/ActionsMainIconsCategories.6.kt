package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

// Read-only icon properties that return an override from the map when present, otherwise a default Icon built from the style and category.
@Serializable(with = ActionsMainIconsCategoriesSerializer::class)
class ActionsMainIconsCategories(
    val category: String,
    val style: Icons.Style,
    val overrides: Map<String, Any>?
) {
    /**
     * The cast is `as Icon?`, not `as? Icon`. A null map, an absent key, or a key mapped to null
     * all fall through to the default Icon. A key mapped to any value that is not an Icon throws
     * ClassCastException every time this property is read. That applies to every getter in this
     * class.
     */
    val picture_in_picture_alt: Icon
        get() = (overrides?.get("picture_in_picture_alt") as Icon?)
            ?: Icon(style, category, "picture_in_picture_alt")
    /**
     * None of these getters caches its result. Each read without an override constructs a new
     * Icon, so two reads of pin_end give distinct objects. Keep the returned value if identity
     * matters to the caller.
     */
    val pin_end: Icon
        get() = (overrides?.get("pin_end") as Icon?)
            ?: Icon(style, category, "pin_end")
    /**
     * The property name, the map key and the third Icon argument must stay identical. If a key
     * string is renamed alone, its override is silently ignored. If the third argument is renamed
     * alone, the default points at a different name than the property suggests.
     */
    val pin_invoke: Icon
        get() = (overrides?.get("pin_invoke") as Icon?)
            ?: Icon(style, category, "pin_invoke")
    /**
     * The overrides map is read on each access rather than copied at construction. A map that is
     * mutated after being passed in changes what these getters return.
     */
    val pinch: Icon
        get() = (overrides?.get("pinch") as Icon?)
            ?: Icon(style, category, "pinch")
    val plagiarism: Icon
        get() = (overrides?.get("plagiarism") as Icon?)
            ?: Icon(style, category, "plagiarism")
    val play_for_work: Icon
        get() = (overrides?.get("play_for_work") as Icon?)
            ?: Icon(style, category, "play_for_work")
    val polymer: Icon
        get() = (overrides?.get("polymer") as Icon?)
            ?: Icon(style, category, "polymer")
    val power_settings_new: Icon
        get() = (overrides?.get("power_settings_new") as Icon?)
            ?: Icon(style, category, "power_settings_new")
    val pregnant_woman: Icon
        get() = (overrides?.get("pregnant_woman") as Icon?)
            ?: Icon(style, category, "pregnant_woman")
    val preview: Icon
        get() = (overrides?.get("preview") as Icon?)
            ?: Icon(style, category, "preview")
    val print: Icon
        get() = (overrides?.get("print") as Icon?)
            ?: Icon(style, category, "print")
    val privacy_tip: Icon
        get() = (overrides?.get("privacy_tip") as Icon?)
            ?: Icon(style, category, "privacy_tip")
    val private_connectivity: Icon
        get() = (overrides?.get("private_connectivity") as Icon?)
            ?: Icon(style, category, "private_connectivity")
    val production_quantity_limits: Icon
        get() = (overrides?.get("production_quantity_limits") as Icon?)
            ?: Icon(style, category, "production_quantity_limits")
    val published_with_changes: Icon
        get() = (overrides?.get("published_with_changes") as Icon?)
            ?: Icon(style, category, "published_with_changes")
    val query_builder: Icon
        get() = (overrides?.get("query_builder") as Icon?)
            ?: Icon(style, category, "query_builder")
    val question_answer: Icon
        get() = (overrides?.get("question_answer") as Icon?)
            ?: Icon(style, category, "question_answer")
    val question_mark: Icon
        get() = (overrides?.get("question_mark") as Icon?)
            ?: Icon(style, category, "question_mark")
    val quickreply: Icon
        get() = (overrides?.get("quickreply") as Icon?)
            ?: Icon(style, category, "quickreply")
    val receipt: Icon
        get() = (overrides?.get("receipt") as Icon?)
            ?: Icon(style, category, "receipt")
    val record_voice_over: Icon
        get() = (overrides?.get("record_voice_over") as Icon?)
            ?: Icon(style, category, "record_voice_over")
    val redeem: Icon
        get() = (overrides?.get("redeem") as Icon?)
            ?: Icon(style, category, "redeem")
    val remove_done: Icon
        get() = (overrides?.get("remove_done") as Icon?)
            ?: Icon(style, category, "remove_done")
    val remove_shopping_cart: Icon
        get() = (overrides?.get("remove_shopping_cart") as Icon?)
            ?: Icon(style, category, "remove_shopping_cart")
    val reorder: Icon
        get() = (overrides?.get("reorder") as Icon?)
            ?: Icon(style, category, "reorder")
    val repartition: Icon
        get() = (overrides?.get("repartition") as Icon?)
            ?: Icon(style, category, "repartition")
    val report_problem: Icon
        get() = (overrides?.get("report_problem") as Icon?)
            ?: Icon(style, category, "report_problem")
    val request_page: Icon
        get() = (overrides?.get("request_page") as Icon?)
            ?: Icon(style, category, "request_page")
    /**
     * restore, restore_from_trash and restore_page each read their own key. Overriding "restore"
     * does not change the other two.
     */
    val restore: Icon
        get() = (overrides?.get("restore") as Icon?)
            ?: Icon(style, category, "restore")
    val restore_from_trash: Icon
        get() = (overrides?.get("restore_from_trash") as Icon?)
            ?: Icon(style, category, "restore_from_trash")
    val restore_page: Icon
        get() = (overrides?.get("restore_page") as Icon?)
            ?: Icon(style, category, "restore_page")
    /**
     * rocket and rocket_launch are independent entries. The shared prefix has no effect on lookup.
     */
    val rocket: Icon
        get() = (overrides?.get("rocket") as Icon?)
            ?: Icon(style, category, "rocket")
    val rocket_launch: Icon
        get() = (overrides?.get("rocket_launch") as Icon?)
            ?: Icon(style, category, "rocket_launch")
    val room: Icon
        get() = (overrides?.get("room") as Icon?)
            ?: Icon(style, category, "room")
    val rounded_corner: Icon
        get() = (overrides?.get("rounded_corner") as Icon?)
            ?: Icon(style, category, "rounded_corner")
    val rowing: Icon
        get() = (overrides?.get("rowing") as Icon?)
            ?: Icon(style, category, "rowing")
    val rule: Icon
        get() = (overrides?.get("rule") as Icon?)
            ?: Icon(style, category, "rule")
    val satellite_alt: Icon
        get() = (overrides?.get("satellite_alt") as Icon?)
            ?: Icon(style, category, "satellite_alt")
    val saved_search: Icon
        get() = (overrides?.get("saved_search") as Icon?)
            ?: Icon(style, category, "saved_search")
    val savings: Icon
        get() = (overrides?.get("savings") as Icon?)
            ?: Icon(style, category, "savings")
    val schedule: Icon
        get() = (overrides?.get("schedule") as Icon?)
            ?: Icon(style, category, "schedule")
    val schedule_send: Icon
        get() = (overrides?.get("schedule_send") as Icon?)
            ?: Icon(style, category, "schedule_send")
    /**
     * "search" and "search_off" are unrelated keys, so an override for one leaves the other on its
     * default.
     */
    val search: Icon
        get() = (overrides?.get("search") as Icon?)
            ?: Icon(style, category, "search")
    val search_off: Icon
        get() = (overrides?.get("search_off") as Icon?)
            ?: Icon(style, category, "search_off")
    val segment: Icon
        get() = (overrides?.get("segment") as Icon?)
            ?: Icon(style, category, "segment")
    val send_and_archive: Icon
        get() = (overrides?.get("send_and_archive") as Icon?)
            ?: Icon(style, category, "send_and_archive")
    val sensors: Icon
        get() = (overrides?.get("sensors") as Icon?)
            ?: Icon(style, category, "sensors")
    /**
     * sensors and sensors_off read separate keys. An override for one does not switch the other,
     * so paired on/off icons must be overridden together if both should change.
     */
    val sensors_off: Icon
        get() = (overrides?.get("sensors_off") as Icon?)
            ?: Icon(style, category, "sensors_off")
    /**
     * Lookup is by exact key. An override stored under "settings" does not reach
     * settings_bluetooth or any other settings_* getter; each needs its own entry.
     */
    val settings: Icon
        get() = (overrides?.get("settings") as Icon?)
            ?: Icon(style, category, "settings")
    val settings_accessibility: Icon
        get() = (overrides?.get("settings_accessibility") as Icon?)
            ?: Icon(style, category, "settings_accessibility")
    val settings_applications: Icon
        get() = (overrides?.get("settings_applications") as Icon?)
            ?: Icon(style, category, "settings_applications")
    val settings_backup_restore: Icon
        get() = (overrides?.get("settings_backup_restore") as Icon?)
            ?: Icon(style, category, "settings_backup_restore")
    val settings_bluetooth: Icon
        get() = (overrides?.get("settings_bluetooth") as Icon?)
            ?: Icon(style, category, "settings_bluetooth")
    val settings_brightness: Icon
        get() = (overrides?.get("settings_brightness") as Icon?)
            ?: Icon(style, category, "settings_brightness")
    val settings_cell: Icon
        get() = (overrides?.get("settings_cell") as Icon?)
            ?: Icon(style, category, "settings_cell")
    val settings_ethernet: Icon
        get() = (overrides?.get("settings_ethernet") as Icon?)
            ?: Icon(style, category, "settings_ethernet")
    val settings_input_antenna: Icon
        get() = (overrides?.get("settings_input_antenna") as Icon?)
            ?: Icon(style, category, "settings_input_antenna")
    val settings_input_component: Icon
        get() = (overrides?.get("settings_input_component") as Icon?)
            ?: Icon(style, category, "settings_input_component")
    val settings_input_composite: Icon
        get() = (overrides?.get("settings_input_composite") as Icon?)
            ?: Icon(style, category, "settings_input_composite")
    val settings_input_hdmi: Icon
        get() = (overrides?.get("settings_input_hdmi") as Icon?)
            ?: Icon(style, category, "settings_input_hdmi")
    val settings_input_svideo: Icon
        get() = (overrides?.get("settings_input_svideo") as Icon?)
            ?: Icon(style, category, "settings_input_svideo")
    val settings_overscan: Icon
        get() = (overrides?.get("settings_overscan") as Icon?)
            ?: Icon(style, category, "settings_overscan")
    val settings_phone: Icon
        get() = (overrides?.get("settings_phone") as Icon?)
            ?: Icon(style, category, "settings_phone")
    val settings_power: Icon
        get() = (overrides?.get("settings_power") as Icon?)
            ?: Icon(style, category, "settings_power")
}
