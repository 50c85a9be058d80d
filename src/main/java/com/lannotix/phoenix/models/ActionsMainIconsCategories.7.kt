package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Serialization goes through ActionsMainIconsCategoriesSerializer rather than generated code, so
 * the constructor parameters and the getters below are not read field by field by the plugin.
 */
@Serializable(with = ActionsMainIconsCategoriesSerializer::class)
class ActionsMainIconsCategories(
    val category: String,
    val style: Icons.Style,
    val overrides: Map<String, Any?>?,
) {

    /**
     * Each getter has no backing field, so every read repeats the map lookup and, when no override
     * applies, calls Icon(style, category, name) again. A key absent from overrides, a key mapped
     * to null, and a null overrides map all fall back the same way. A value that is present but
     * not an Icon makes the cast throw ClassCastException on read, not at construction.
     */
    val shopping_bag: Icon
        get() = overrides?.get("shopping_bag") as Icon?
            ?: Icon(style, category, "shopping_bag")

    /**
     * Same pattern as shopping_bag, so a ClassCastException can come from any of these getters
     * when its key holds a non-Icon value.
     */
    val settings_remote: Icon
        get() = overrides?.get("settings_remote") as Icon?
            ?: Icon(style, category, "settings_remote")

    val settings_voice: Icon
        get() = overrides?.get("settings_voice") as Icon?
            ?: Icon(style, category, "settings_voice")

    val shop: Icon
        get() = overrides?.get("shop") as Icon?
            ?: Icon(style, category, "shop")

    /**
     * shop_2 and shop_two are separate keys, so an override set for one does not change the other.
     */
    val shop_2: Icon
        get() = overrides?.get("shop_2") as Icon?
            ?: Icon(style, category, "shop_2")

    /**
     * This key is distinct from shop_2 above and needs its own override entry.
     */
    val shop_two: Icon
        get() = overrides?.get("shop_two") as Icon?
            ?: Icon(style, category, "shop_two")

    val shopping_basket: Icon
        get() = overrides?.get("shopping_basket") as Icon?
            ?: Icon(style, category, "shopping_basket")

    val shopping_cart: Icon
        get() = overrides?.get("shopping_cart") as Icon?
            ?: Icon(style, category, "shopping_cart")

    val shopping_cart_checkout: Icon
        get() = overrides?.get("shopping_cart_checkout") as Icon?
            ?: Icon(style, category, "shopping_cart_checkout")

    val smart_button: Icon
        get() = overrides?.get("smart_button") as Icon?
            ?: Icon(style, category, "smart_button")

    val source: Icon
        get() = overrides?.get("source") as Icon?
            ?: Icon(style, category, "source")

    val space_dashboard: Icon
        get() = overrides?.get("space_dashboard") as Icon?
            ?: Icon(style, category, "space_dashboard")

    val spatial_audio: Icon
        get() = overrides?.get("spatial_audio") as Icon?
            ?: Icon(style, category, "spatial_audio")

    val spatial_audio_off: Icon
        get() = overrides?.get("spatial_audio_off") as Icon?
            ?: Icon(style, category, "spatial_audio_off")

    val spatial_tracking: Icon
        get() = overrides?.get("spatial_tracking") as Icon?
            ?: Icon(style, category, "spatial_tracking")

    val speaker_notes: Icon
        get() = overrides?.get("speaker_notes") as Icon?
            ?: Icon(style, category, "speaker_notes")

    val speaker_notes_off: Icon
        get() = overrides?.get("speaker_notes_off") as Icon?
            ?: Icon(style, category, "speaker_notes_off")

    val spellcheck: Icon
        get() = overrides?.get("spellcheck") as Icon?
            ?: Icon(style, category, "spellcheck")

    /**
     * star_rate and stars resolve through separate keys and are never linked to each other.
     */
    val star_rate: Icon
        get() = overrides?.get("star_rate") as Icon?
            ?: Icon(style, category, "star_rate")

    val stars: Icon
        get() = overrides?.get("stars") as Icon?
            ?: Icon(style, category, "stars")

    val sticky_note_2: Icon
        get() = overrides?.get("sticky_note_2") as Icon?
            ?: Icon(style, category, "sticky_note_2")

    val store: Icon
        get() = overrides?.get("store") as Icon?
            ?: Icon(style, category, "store")

    val subject: Icon
        get() = overrides?.get("subject") as Icon?
            ?: Icon(style, category, "subject")

    val subtitles_off: Icon
        get() = overrides?.get("subtitles_off") as Icon?
            ?: Icon(style, category, "subtitles_off")

    val supervised_user_circle: Icon
        get() = overrides?.get("supervised_user_circle") as Icon?
            ?: Icon(style, category, "supervised_user_circle")

    val supervisor_account: Icon
        get() = overrides?.get("supervisor_account") as Icon?
            ?: Icon(style, category, "supervisor_account")

    val support: Icon
        get() = overrides?.get("support") as Icon?
            ?: Icon(style, category, "support")

    val swap_horiz: Icon
        get() = overrides?.get("swap_horiz") as Icon?
            ?: Icon(style, category, "swap_horiz")

    val swap_horizontal_circle: Icon
        get() = overrides?.get("swap_horizontal_circle") as Icon?
            ?: Icon(style, category, "swap_horizontal_circle")

    val swap_vert: Icon
        get() = overrides?.get("swap_vert") as Icon?
            ?: Icon(style, category, "swap_vert")

    val swap_vertical_circle: Icon
        get() = overrides?.get("swap_vertical_circle") as Icon?
            ?: Icon(style, category, "swap_vertical_circle")

    val swipe: Icon
        get() = overrides?.get("swipe") as Icon?
            ?: Icon(style, category, "swipe")

    /**
     * Each swipe direction and its _alt form are looked up independently. For example, overriding
     * only "swipe_down" leaves swipe_down_alt on the default Icon(style, category,
     * "swipe_down_alt").
     */
    val swipe_down: Icon
        get() = overrides?.get("swipe_down") as Icon?
            ?: Icon(style, category, "swipe_down")

    val swipe_down_alt: Icon
        get() = overrides?.get("swipe_down_alt") as Icon?
            ?: Icon(style, category, "swipe_down_alt")

    val swipe_left: Icon
        get() = overrides?.get("swipe_left") as Icon?
            ?: Icon(style, category, "swipe_left")

    val swipe_left_alt: Icon
        get() = overrides?.get("swipe_left_alt") as Icon?
            ?: Icon(style, category, "swipe_left_alt")

    val swipe_right: Icon
        get() = overrides?.get("swipe_right") as Icon?
            ?: Icon(style, category, "swipe_right")

    val swipe_right_alt: Icon
        get() = overrides?.get("swipe_right_alt") as Icon?
            ?: Icon(style, category, "swipe_right_alt")

    val swipe_up: Icon
        get() = overrides?.get("swipe_up") as Icon?
            ?: Icon(style, category, "swipe_up")

    val swipe_up_alt: Icon
        get() = overrides?.get("swipe_up_alt") as Icon?
            ?: Icon(style, category, "swipe_up_alt")

    val swipe_vertical: Icon
        get() = overrides?.get("swipe_vertical") as Icon?
            ?: Icon(style, category, "swipe_vertical")

    val switch_access_shortcut: Icon
        get() = overrides?.get("switch_access_shortcut") as Icon?
            ?: Icon(style, category, "switch_access_shortcut")

    val switch_access_shortcut_add: Icon
        get() = overrides?.get("switch_access_shortcut_add") as Icon?
            ?: Icon(style, category, "switch_access_shortcut_add")

    val sync_alt: Icon
        get() = overrides?.get("sync_alt") as Icon?
            ?: Icon(style, category, "sync_alt")

    val system_update_alt: Icon
        get() = overrides?.get("system_update_alt") as Icon?
            ?: Icon(style, category, "system_update_alt")

    val tab: Icon
        get() = overrides?.get("tab") as Icon?
            ?: Icon(style, category, "tab")

    val tab_unselected: Icon
        get() = overrides?.get("tab_unselected") as Icon?
            ?: Icon(style, category, "tab_unselected")

    val table_view: Icon
        get() = overrides?.get("table_view") as Icon?
            ?: Icon(style, category, "table_view")

    val task_alt: Icon
        get() = overrides?.get("task_alt") as Icon?
            ?: Icon(style, category, "task_alt")

    val terminal: Icon
        get() = overrides?.get("terminal") as Icon?
            ?: Icon(style, category, "terminal")

    val text_rotate_up: Icon
        get() = overrides?.get("text_rotate_up") as Icon?
            ?: Icon(style, category, "text_rotate_up")

    val text_rotate_vertical: Icon
        get() = overrides?.get("text_rotate_vertical") as Icon?
            ?: Icon(style, category, "text_rotate_vertical")

    val text_rotation_angledown: Icon
        get() = overrides?.get("text_rotation_angledown") as Icon?
            ?: Icon(style, category, "text_rotation_angledown")

    val text_rotation_angleup: Icon
        get() = overrides?.get("text_rotation_angleup") as Icon?
            ?: Icon(style, category, "text_rotation_angleup")

    val text_rotation_down: Icon
        get() = overrides?.get("text_rotation_down") as Icon?
            ?: Icon(style, category, "text_rotation_down")

    val text_rotation_none: Icon
        get() = overrides?.get("text_rotation_none") as Icon?
            ?: Icon(style, category, "text_rotation_none")

    val theaters: Icon
        get() = overrides?.get("theaters") as Icon?
            ?: Icon(style, category, "theaters")

    val thumb_down: Icon
        get() = overrides?.get("thumb_down") as Icon?
            ?: Icon(style, category, "thumb_down")

    /**
     * The _off_alt variants have their own keys, so overriding thumb_down alone does not affect
     * thumb_down_off_alt.
     */
    val thumb_down_off_alt: Icon
        get() = overrides?.get("thumb_down_off_alt") as Icon?
            ?: Icon(style, category, "thumb_down_off_alt")

    val thumb_up: Icon
        get() = overrides?.get("thumb_up") as Icon?
            ?: Icon(style, category, "thumb_up")

    val thumb_up_off_alt: Icon
        get() = overrides?.get("thumb_up_off_alt") as Icon?
            ?: Icon(style, category, "thumb_up_off_alt")

    val thumbs_up_down: Icon
        get() = overrides?.get("thumbs_up_down") as Icon?
            ?: Icon(style, category, "thumbs_up_down")

}
