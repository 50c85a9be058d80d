/*
 * Turns each tracking call into an event name plus a property map whose keys are value1, value2
 * and value3 in argument order. The class holds nothing but the wrapper, so calls may come in any
 * order.
 */
package com.lannotix.chat

import com.lannotix.analytics.AnalyticsWrapper

/**
 * The games hub's analytics events: each call hands one named event, with the values its caller
 * gives, on to [AnalyticsWrapper].
 */
class ObreLiaAnalytics(private val analyticsWrapper: AnalyticsWrapper) {

    /**
     * Builds the map from the pairs in the order given. With no pairs, as in the banner and
     * screen-view calls, the map is empty, and a null value stays in the map under its key.
     */
    private fun track(name: String, vararg properties: Pair<String, Any?>) =
        analyticsWrapper.pushEvent(name, mapOf(*properties))

    @JvmOverloads fun trackClickEventCategoryObreLia(value1: Any? = null, value2: Any? = null) = track("click_event_category_obre_lia", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackClickEventFeaturedObreLia(value1: Any? = null, value2: Any? = null) = track("click_event_featured_obre_lia", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackClickEventMostPlayedObreLia(value1: Any? = null, value2: Any? = null) = track("click_event_most_played_obre_lia", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackClickEventSubCategoryGames(value1: Any? = null, value2: Any? = null) = track("click_event_sub_category_games", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackClickEventPlayButton(value1: Any? = null, value2: Any? = null, value3: Any? = null) = track("click_event_play_button", "value1" to value1, "value2" to value2, "value3" to value3)
    @JvmOverloads fun trackScreenViewEventMoreGames(value1: Any? = null) = track("screen_view_event_more_games", "value1" to value1)
    fun trackScreenViewObreLia() = track("screen_view_obre_lia")
    fun trackViewEventObreLiaBanner() = track("view_event_obre_lia_banner")
    fun trackTapEventObreLiaBanner() = track("tap_event_obre_lia_banner")
}
