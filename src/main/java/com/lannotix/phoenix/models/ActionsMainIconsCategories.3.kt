package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

// Each icon property returns the icon from the overrides map when present,
// otherwise a default Icon built from the style and category.
@Serializable(with = ActionsMainIconsCategoriesSerializer::class)
class ActionsMainIconsCategories(
    val category: String,
    val style: Icons.Style,
    val overrides: Map<String, Icon>?,
) {

    /**
     * These are custom getters with no backing field. The overrides lookup runs on every read, not
     * once at construction. When no override exists, each read builds a fresh Icon, so two reads
     * of the same property are not the same instance. Callers that compare by identity or need a
     * stable reference should keep the value they read.
     */
    val calendar_today: Icon
        get() = overrides?.get("calendar_today") ?: Icon(style, category, "calendar_today")

    /**
     * The lookup key and the default icon name are the same literal in every getter, for example
     * "calendar_view_day". Map lookup is exact and case-sensitive, so an override stored under
     * "Calendar_View_Day" is ignored and the default is returned. A null overrides map and an
     * empty one behave the same: every property falls back to Icon(style, category, name). Entries
     * whose keys match no property here are never read by these getters.
     */
    val calendar_view_day: Icon
        get() = overrides?.get("calendar_view_day") ?: Icon(style, category, "calendar_view_day")

    /**
     * When adding a property, copy the pattern and keep both string literals identical to each
     * other. A typo in only one of them makes the override and the default refer to different
     * icons.
     */
    val calendar_view_month: Icon
        get() = overrides?.get("calendar_view_month") ?: Icon(style, category, "calendar_view_month")

    val calendar_view_week: Icon
        get() = overrides?.get("calendar_view_week") ?: Icon(style, category, "calendar_view_week")

    val camera_enhance: Icon
        get() = overrides?.get("camera_enhance") ?: Icon(style, category, "camera_enhance")

    val cancel_schedule_send: Icon
        get() = overrides?.get("cancel_schedule_send") ?: Icon(style, category, "cancel_schedule_send")

    val card_giftcard: Icon
        get() = overrides?.get("card_giftcard") ?: Icon(style, category, "card_giftcard")

    val card_membership: Icon
        get() = overrides?.get("card_membership") ?: Icon(style, category, "card_membership")

    val card_travel: Icon
        get() = overrides?.get("card_travel") ?: Icon(style, category, "card_travel")

    val change_history: Icon
        get() = overrides?.get("change_history") ?: Icon(style, category, "change_history")

    val check_circle: Icon
        get() = overrides?.get("check_circle") ?: Icon(style, category, "check_circle")

    val chrome_reader_mode: Icon
        get() = overrides?.get("chrome_reader_mode") ?: Icon(style, category, "chrome_reader_mode")

    val circle_notifications: Icon
        get() = overrides?.get("circle_notifications") ?: Icon(style, category, "circle_notifications")

    /**
     * The property cannot be named `class` because that is a Kotlin keyword, so it is called
     * class_2. Both the overrides key and the default icon name stay "class". Renaming the
     * property changes nothing at runtime, but changing the string would stop existing "class"
     * overrides from being found.
     */
    val class_2: Icon
        get() = overrides?.get("class") ?: Icon(style, category, "class")

    val close_fullscreen: Icon
        get() = overrides?.get("close_fullscreen") ?: Icon(style, category, "close_fullscreen")

    val code: Icon
        get() = overrides?.get("code") ?: Icon(style, category, "code")

    val code_off: Icon
        get() = overrides?.get("code_off") ?: Icon(style, category, "code_off")

    val comment_bank: Icon
        get() = overrides?.get("comment_bank") ?: Icon(style, category, "comment_bank")

    val commit: Icon
        get() = overrides?.get("commit") ?: Icon(style, category, "commit")

    val commute: Icon
        get() = overrides?.get("commute") ?: Icon(style, category, "commute")

    val compare_arrows: Icon
        get() = overrides?.get("compare_arrows") ?: Icon(style, category, "compare_arrows")

    val compress: Icon
        get() = overrides?.get("compress") ?: Icon(style, category, "compress")

    val contact_page: Icon
        get() = overrides?.get("contact_page") ?: Icon(style, category, "contact_page")

    val contact_support: Icon
        get() = overrides?.get("contact_support") ?: Icon(style, category, "contact_support")

    val contactless: Icon
        get() = overrides?.get("contactless") ?: Icon(style, category, "contactless")

    val copyright: Icon
        get() = overrides?.get("copyright") ?: Icon(style, category, "copyright")

    val credit_card: Icon
        get() = overrides?.get("credit_card") ?: Icon(style, category, "credit_card")

    val credit_card_off: Icon
        get() = overrides?.get("credit_card_off") ?: Icon(style, category, "credit_card_off")

    val css: Icon
        get() = overrides?.get("css") ?: Icon(style, category, "css")

    val currency_exchange: Icon
        get() = overrides?.get("currency_exchange") ?: Icon(style, category, "currency_exchange")

    val dangerous: Icon
        get() = overrides?.get("dangerous") ?: Icon(style, category, "dangerous")

    val dashboard: Icon
        get() = overrides?.get("dashboard") ?: Icon(style, category, "dashboard")

    val dashboard_customize: Icon
        get() = overrides?.get("dashboard_customize") ?: Icon(style, category, "dashboard_customize")

    val data_exploration: Icon
        get() = overrides?.get("data_exploration") ?: Icon(style, category, "data_exploration")

    val data_thresholding: Icon
        get() = overrides?.get("data_thresholding") ?: Icon(style, category, "data_thresholding")

    val date_range: Icon
        get() = overrides?.get("date_range") ?: Icon(style, category, "date_range")

    val delete: Icon
        get() = overrides?.get("delete") ?: Icon(style, category, "delete")

    val delete_forever: Icon
        get() = overrides?.get("delete_forever") ?: Icon(style, category, "delete_forever")

    val delete_outline: Icon
        get() = overrides?.get("delete_outline") ?: Icon(style, category, "delete_outline")

    val density_large: Icon
        get() = overrides?.get("density_large") ?: Icon(style, category, "density_large")

    val density_medium: Icon
        get() = overrides?.get("density_medium") ?: Icon(style, category, "density_medium")

    val density_small: Icon
        get() = overrides?.get("density_small") ?: Icon(style, category, "density_small")

    val description: Icon
        get() = overrides?.get("description") ?: Icon(style, category, "description")

    val disabled_by_default: Icon
        get() = overrides?.get("disabled_by_default") ?: Icon(style, category, "disabled_by_default")

    val disabled_visible: Icon
        get() = overrides?.get("disabled_visible") ?: Icon(style, category, "disabled_visible")

    val display_settings: Icon
        get() = overrides?.get("display_settings") ?: Icon(style, category, "display_settings")

    val dns: Icon
        get() = overrides?.get("dns") ?: Icon(style, category, "dns")

    val done: Icon
        get() = overrides?.get("done") ?: Icon(style, category, "done")

    val done_all: Icon
        get() = overrides?.get("done_all") ?: Icon(style, category, "done_all")

    val done_outline: Icon
        get() = overrides?.get("done_outline") ?: Icon(style, category, "done_outline")

    val donut_large: Icon
        get() = overrides?.get("donut_large") ?: Icon(style, category, "donut_large")

    val donut_small: Icon
        get() = overrides?.get("donut_small") ?: Icon(style, category, "donut_small")

    val drag_indicator: Icon
        get() = overrides?.get("drag_indicator") ?: Icon(style, category, "drag_indicator")

    val dynamic_form: Icon
        get() = overrides?.get("dynamic_form") ?: Icon(style, category, "dynamic_form")

    val edit_calendar: Icon
        get() = overrides?.get("edit_calendar") ?: Icon(style, category, "edit_calendar")

    val edit_off: Icon
        get() = overrides?.get("edit_off") ?: Icon(style, category, "edit_off")

    val eject: Icon
        get() = overrides?.get("eject") ?: Icon(style, category, "eject")

    val euro_symbol: Icon
        get() = overrides?.get("euro_symbol") ?: Icon(style, category, "euro_symbol")

    val event: Icon
        get() = overrides?.get("event") ?: Icon(style, category, "event")

    val event_repeat: Icon
        get() = overrides?.get("event_repeat") ?: Icon(style, category, "event_repeat")

    val event_seat: Icon
        get() = overrides?.get("event_seat") ?: Icon(style, category, "event_seat")

    val exit_to_app: Icon
        get() = overrides?.get("exit_to_app") ?: Icon(style, category, "exit_to_app")

    val expand: Icon
        get() = overrides?.get("expand") ?: Icon(style, category, "expand")

    val explore: Icon
        get() = overrides?.get("explore") ?: Icon(style, category, "explore")

    val explore_off: Icon
        get() = overrides?.get("explore_off") ?: Icon(style, category, "explore_off")

}
