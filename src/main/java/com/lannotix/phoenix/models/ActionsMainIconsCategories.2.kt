package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

// Icon accessors look up an icon by name in the overrides map and fall back to a default Icon
// built from the style and category.
@Serializable(ActionsMainIconsCategoriesSerializer::class)
class ActionsMainIconsCategories (
    @JvmField val category: String,
    @JvmField val style: Icons.Style,
    @JvmField val overrides: Map<String, Icon>?
) {

    /**
     * Each accessor writes the same literal twice, as the override key and as the default name. A
     * typo in either copy means an override is never found, or the wrong default is built.
     */
    fun getAbc(): Icon {
        // A null overrides map is treated like an empty one, and a missing key also yields the
        // default. Map values are non-null Icon, so a key that is present always wins over the
        // default.
        return overrides?.get("abc") ?: Icon(style, category, "abc")
    }

    fun getAccessibility(): Icon {
        // Without an override, each call builds a new Icon, so two calls return distinct
        // instances. When an override is present, every call returns the same object held in the
        // map.
        return overrides?.get("accessibility") ?: Icon(style, category, "accessibility")
    }

    fun getAccessibility_new(): Icon {
        // The key keeps its underscore, "accessibility_new". A map entry keyed "accessibilityNew"
        // or "Accessibility_new" never matches, because String lookup is exact and case-sensitive.
        return overrides?.get("accessibility_new") ?: Icon(style, category, "accessibility_new")
    }

    fun getAccessible(): Icon {
        return overrides?.get("accessible") ?: Icon(style, category, "accessible")
    }

    fun getAccessible_forward(): Icon {
        return overrides?.get("accessible_forward") ?: Icon(style, category, "accessible_forward")
    }

    fun getAccount_balance(): Icon {
        return overrides?.get("account_balance") ?: Icon(style, category, "account_balance")
    }

    fun getAccount_balance_wallet(): Icon {
        return overrides?.get("account_balance_wallet") ?: Icon(style, category, "account_balance_wallet")
    }

    fun getAccount_box(): Icon {
        return overrides?.get("account_box") ?: Icon(style, category, "account_box")
    }

    fun getAccount_circle(): Icon {
        return overrides?.get("account_circle") ?: Icon(style, category, "account_circle")
    }

    fun getAdd_card(): Icon {
        return overrides?.get("add_card") ?: Icon(style, category, "add_card")
    }

    fun getAdd_shopping_cart(): Icon {
        return overrides?.get("add_shopping_cart") ?: Icon(style, category, "add_shopping_cart")
    }

    fun getAdd_task(): Icon {
        return overrides?.get("add_task") ?: Icon(style, category, "add_task")
    }

    fun getAdd_to_drive(): Icon {
        return overrides?.get("add_to_drive") ?: Icon(style, category, "add_to_drive")
    }

    fun getAddchart(): Icon {
        // "addchart" has no underscore, unlike "add_card" and "add_task". Each key has to be
        // copied as written rather than derived from a naming rule.
        return overrides?.get("addchart") ?: Icon(style, category, "addchart")
    }

    fun getAdmin_panel_settings(): Icon {
        return overrides?.get("admin_panel_settings") ?: Icon(style, category, "admin_panel_settings")
    }

    fun getAds_click(): Icon {
        return overrides?.get("ads_click") ?: Icon(style, category, "ads_click")
    }

    fun getAlarm(): Icon {
        return overrides?.get("alarm") ?: Icon(style, category, "alarm")
    }

    fun getAlarm_add(): Icon {
        return overrides?.get("alarm_add") ?: Icon(style, category, "alarm_add")
    }

    fun getAlarm_off(): Icon {
        return overrides?.get("alarm_off") ?: Icon(style, category, "alarm_off")
    }

    fun getAlarm_on(): Icon {
        return overrides?.get("alarm_on") ?: Icon(style, category, "alarm_on")
    }

    fun getAll_inbox(): Icon {
        return overrides?.get("all_inbox") ?: Icon(style, category, "all_inbox")
    }

    fun getAll_out(): Icon {
        return overrides?.get("all_out") ?: Icon(style, category, "all_out")
    }

    fun getAnalytics(): Icon {
        return overrides?.get("analytics") ?: Icon(style, category, "analytics")
    }

    fun getAnchor(): Icon {
        return overrides?.get("anchor") ?: Icon(style, category, "anchor")
    }

    fun getAndroid(): Icon {
        // The default is built only from style, category and this name. Two instances with the
        // same style and category therefore give equal inputs for every non-overridden icon.
        return overrides?.get("android") ?: Icon(style, category, "android")
    }

    fun getAnnouncement(): Icon {
        return overrides?.get("announcement") ?: Icon(style, category, "announcement")
    }

    fun getApi(): Icon {
        return overrides?.get("api") ?: Icon(style, category, "api")
    }

    fun getApp_blocking(): Icon {
        return overrides?.get("app_blocking") ?: Icon(style, category, "app_blocking")
    }

    fun getApp_shortcut(): Icon {
        return overrides?.get("app_shortcut") ?: Icon(style, category, "app_shortcut")
    }

    fun getArrow_circle_down(): Icon {
        return overrides?.get("arrow_circle_down") ?: Icon(style, category, "arrow_circle_down")
    }

    fun getArrow_circle_left(): Icon {
        return overrides?.get("arrow_circle_left") ?: Icon(style, category, "arrow_circle_left")
    }

    fun getArrow_circle_right(): Icon {
        return overrides?.get("arrow_circle_right") ?: Icon(style, category, "arrow_circle_right")
    }

    fun getArrow_circle_up(): Icon {
        return overrides?.get("arrow_circle_up") ?: Icon(style, category, "arrow_circle_up")
    }

    fun getArrow_outward(): Icon {
        return overrides?.get("arrow_outward") ?: Icon(style, category, "arrow_outward")
    }

    fun getArrow_right_alt(): Icon {
        return overrides?.get("arrow_right_alt") ?: Icon(style, category, "arrow_right_alt")
    }

    fun getArticle(): Icon {
        return overrides?.get("article") ?: Icon(style, category, "article")
    }

    fun getAspect_ratio(): Icon {
        return overrides?.get("aspect_ratio") ?: Icon(style, category, "aspect_ratio")
    }

    fun getAssessment(): Icon {
        return overrides?.get("assessment") ?: Icon(style, category, "assessment")
    }

    fun getAssignment(): Icon {
        return overrides?.get("assignment") ?: Icon(style, category, "assignment")
    }

    fun getAssignment_ind(): Icon {
        return overrides?.get("assignment_ind") ?: Icon(style, category, "assignment_ind")
    }

    fun getAssignment_late(): Icon {
        return overrides?.get("assignment_late") ?: Icon(style, category, "assignment_late")
    }

    fun getAssignment_return(): Icon {
        return overrides?.get("assignment_return") ?: Icon(style, category, "assignment_return")
    }

    fun getAssignment_returned(): Icon {
        return overrides?.get("assignment_returned") ?: Icon(style, category, "assignment_returned")
    }

    fun getAssignment_turned_in(): Icon {
        return overrides?.get("assignment_turned_in") ?: Icon(style, category, "assignment_turned_in")
    }

    fun getAssured_workload(): Icon {
        return overrides?.get("assured_workload") ?: Icon(style, category, "assured_workload")
    }

    fun getAutorenew(): Icon {
        return overrides?.get("autorenew") ?: Icon(style, category, "autorenew")
    }

    fun getBackup(): Icon {
        return overrides?.get("backup") ?: Icon(style, category, "backup")
    }

    fun getBackup_table(): Icon {
        return overrides?.get("backup_table") ?: Icon(style, category, "backup_table")
    }

    fun getBalance(): Icon {
        return overrides?.get("balance") ?: Icon(style, category, "balance")
    }

    fun getBatch_prediction(): Icon {
        return overrides?.get("batch_prediction") ?: Icon(style, category, "batch_prediction")
    }

    fun getBook(): Icon {
        return overrides?.get("book") ?: Icon(style, category, "book")
    }

    fun getBook_online(): Icon {
        return overrides?.get("book_online") ?: Icon(style, category, "book_online")
    }

    fun getBookmark(): Icon {
        return overrides?.get("bookmark") ?: Icon(style, category, "bookmark")
    }

    fun getBookmark_add(): Icon {
        return overrides?.get("bookmark_add") ?: Icon(style, category, "bookmark_add")
    }

    fun getBookmark_added(): Icon {
        return overrides?.get("bookmark_added") ?: Icon(style, category, "bookmark_added")
    }

    fun getBookmark_border(): Icon {
        return overrides?.get("bookmark_border") ?: Icon(style, category, "bookmark_border")
    }

    fun getBookmark_remove(): Icon {
        return overrides?.get("bookmark_remove") ?: Icon(style, category, "bookmark_remove")
    }

    fun getBookmarks(): Icon {
        return overrides?.get("bookmarks") ?: Icon(style, category, "bookmarks")
    }

    fun getBrowse_gallery(): Icon {
        return overrides?.get("browse_gallery") ?: Icon(style, category, "browse_gallery")
    }

    fun getBug_report(): Icon {
        return overrides?.get("bug_report") ?: Icon(style, category, "bug_report")
    }

    fun getBuild(): Icon {
        return overrides?.get("build") ?: Icon(style, category, "build")
    }

    fun getBuild_circle(): Icon {
        return overrides?.get("build_circle") ?: Icon(style, category, "build_circle")
    }

    fun getCached(): Icon {
        return overrides?.get("cached") ?: Icon(style, category, "cached")
    }

    fun getCalendar_month(): Icon {
        // Entries in overrides under names no accessor reads, such as keys spelled differently
        // from those above, are kept in the map but never returned by this class.
        return overrides?.get("calendar_month") ?: Icon(style, category, "calendar_month")
    }

}
