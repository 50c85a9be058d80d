package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

// Each icon property returns the icon from the overrides map, or a default Icon
// built from this style and category.
@Serializable(with = ActionsMainIconsCategoriesSerializer::class)
class ActionsMainIconsCategories(
    val category: String,
    val style: Icons.Style,
    private val overrides: Map<String, Icon>? = null
) {



    /**
     * Each property is a getter, so the lookup runs on every read and nothing is cached in the
     * instance. A null map and a missing key both fall back to a default Icon built from style and
     * category. The key string must match the icon name exactly, or the override is silently
     * ignored and the default is returned.
     */
    val timeline
        get() = overrides?.get("timeline") ?: Icon(style, category,"timeline")

    val tips_and_updates
        get() = overrides?.get("tips_and_updates") ?: Icon(style, category,"tips_and_updates")

    val toc
        get() = overrides?.get("toc") ?: Icon(style, category,"toc")

    val today
        get() = overrides?.get("today") ?: Icon(style, category,"today")

    val token
        get() = overrides?.get("token") ?: Icon(style, category,"token")

    val toll
        get() = overrides?.get("toll") ?: Icon(style, category,"toll")

    val touch_app
        get() = overrides?.get("touch_app") ?: Icon(style, category,"touch_app")

    val tour
        get() = overrides?.get("tour") ?: Icon(style, category,"tour")

    val track_changes
        get() = overrides?.get("track_changes") ?: Icon(style, category,"track_changes")

    val transcribe
        get() = overrides?.get("transcribe") ?: Icon(style, category,"transcribe")

    val translate
        get() = overrides?.get("translate") ?: Icon(style, category,"translate")

    val trending_down
        get() = overrides?.get("trending_down") ?: Icon(style, category,"trending_down")

    val trending_flat
        get() = overrides?.get("trending_flat") ?: Icon(style, category,"trending_flat")

    val trending_up
        get() = overrides?.get("trending_up") ?: Icon(style, category,"trending_up")

    val troubleshoot
        get() = overrides?.get("troubleshoot") ?: Icon(style, category,"troubleshoot")

    /**
     * Backticks are needed because try is a Kotlin keyword. The key and icon name are the plain
     * string "try".
     */
    val `try`
        get() = overrides?.get("try") ?: Icon(style, category,"try")

    val turned_in
        get() = overrides?.get("turned_in") ?: Icon(style, category,"turned_in")

    val turned_in_not
        get() = overrides?.get("turned_in_not") ?: Icon(style, category,"turned_in_not")

    val unfold_less_double
        get() = overrides?.get("unfold_less_double") ?: Icon(style, category,"unfold_less_double")

    val unfold_more_double
        get() = overrides?.get("unfold_more_double") ?: Icon(style, category,"unfold_more_double")

    val unpublished
        get() = overrides?.get("unpublished") ?: Icon(style, category,"unpublished")

    val update
        get() = overrides?.get("update") ?: Icon(style, category,"update")

    val update_disabled
        get() = overrides?.get("update_disabled") ?: Icon(style, category,"update_disabled")

    val upgrade
        get() = overrides?.get("upgrade") ?: Icon(style, category,"upgrade")

    val verified
        get() = overrides?.get("verified") ?: Icon(style, category,"verified")

    val verified_user
        get() = overrides?.get("verified_user") ?: Icon(style, category,"verified_user")

    val vertical_split
        get() = overrides?.get("vertical_split") ?: Icon(style, category,"vertical_split")

    val view_agenda
        get() = overrides?.get("view_agenda") ?: Icon(style, category,"view_agenda")

    val view_array
        get() = overrides?.get("view_array") ?: Icon(style, category,"view_array")

    val view_carousel
        get() = overrides?.get("view_carousel") ?: Icon(style, category,"view_carousel")

    val view_column
        get() = overrides?.get("view_column") ?: Icon(style, category,"view_column")

    val view_comfy_alt
        get() = overrides?.get("view_comfy_alt") ?: Icon(style, category,"view_comfy_alt")

    val view_compact_alt
        get() = overrides?.get("view_compact_alt") ?: Icon(style, category,"view_compact_alt")

    val view_cozy
        get() = overrides?.get("view_cozy") ?: Icon(style, category,"view_cozy")

    val view_day
        get() = overrides?.get("view_day") ?: Icon(style, category,"view_day")

    val view_headline
        get() = overrides?.get("view_headline") ?: Icon(style, category,"view_headline")

    val view_in_ar
        get() = overrides?.get("view_in_ar") ?: Icon(style, category,"view_in_ar")

    val view_kanban
        get() = overrides?.get("view_kanban") ?: Icon(style, category,"view_kanban")

    val view_list
        get() = overrides?.get("view_list") ?: Icon(style, category,"view_list")

    val view_module
        get() = overrides?.get("view_module") ?: Icon(style, category,"view_module")

    val view_quilt
        get() = overrides?.get("view_quilt") ?: Icon(style, category,"view_quilt")

    val view_sidebar
        get() = overrides?.get("view_sidebar") ?: Icon(style, category,"view_sidebar")

    val view_stream
        get() = overrides?.get("view_stream") ?: Icon(style, category,"view_stream")

    val view_timeline
        get() = overrides?.get("view_timeline") ?: Icon(style, category,"view_timeline")

    val view_week
        get() = overrides?.get("view_week") ?: Icon(style, category,"view_week")

    val visibility
        get() = overrides?.get("visibility") ?: Icon(style, category,"visibility")

    val visibility_off
        get() = overrides?.get("visibility_off") ?: Icon(style, category,"visibility_off")

    val voice_over_off
        get() = overrides?.get("voice_over_off") ?: Icon(style, category,"voice_over_off")

    val watch_later
        get() = overrides?.get("watch_later") ?: Icon(style, category,"watch_later")

    val webhook
        get() = overrides?.get("webhook") ?: Icon(style, category,"webhook")

    val width_full
        get() = overrides?.get("width_full") ?: Icon(style, category,"width_full")

    val width_normal
        get() = overrides?.get("width_normal") ?: Icon(style, category,"width_normal")

    val width_wide
        get() = overrides?.get("width_wide") ?: Icon(style, category,"width_wide")

    val wifi_protected_setup
        get() = overrides?.get("wifi_protected_setup") ?: Icon(style, category,"wifi_protected_setup")

    val work
        get() = overrides?.get("work") ?: Icon(style, category,"work")

    val work_history
        get() = overrides?.get("work_history") ?: Icon(style, category,"work_history")

    val work_off
        get() = overrides?.get("work_off") ?: Icon(style, category,"work_off")

    val work_outline
        get() = overrides?.get("work_outline") ?: Icon(style, category,"work_outline")

    val wysiwyg
        get() = overrides?.get("wysiwyg") ?: Icon(style, category,"wysiwyg")

    val youtube_searched_for
        get() = overrides?.get("youtube_searched_for") ?: Icon(style, category,"youtube_searched_for")

    val zoom_in
        get() = overrides?.get("zoom_in") ?: Icon(style, category,"zoom_in")

    val zoom_out
        get() = overrides?.get("zoom_out") ?: Icon(style, category,"zoom_out")

    /**
     * Kotlin names cannot start with a digit, so the property carries a "__" prefix. The map key
     * and icon name stay "123" without it, and an override must use that bare key.
     */
    val __123
        get() = overrides?.get("123") ?: Icon(style, category,"123")

    /**
     * The "__" prefix exists only in Kotlin. Overrides are looked up under "3d_rotation", and the
     * default icon is built with that same name.
     */
    val __3d_rotation
        get() = overrides?.get("3d_rotation") ?: Icon(style, category,"3d_rotation")

    /**
     * The hash mixes category, style and overrides with the usual 31 multiplier, so two instances
     * with equal fields give equal hashes. For example, hashes c and s with no overrides give
     * (31*c + s)*31 + 0.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + style.hashCode()
        // A null overrides map adds 0 here. An empty map adds its own hash, which for a standard
        // Kotlin map is also 0.
        result = 31 * result + (overrides?.hashCode() ?: 0)
        return result
    }
}
