/*
 * Routes a click on a home-page trip planner or TNPL item to a deeplink and an analytics event,
 * with kind fixing the case at construction. Kinds 0 and 1 search a TripItem's actions for
 * "trip_details" or "my_trips" and open that action's mobile link, while any other kind takes a
 * nullable TNPLObject and opens its redirection URL. Every path returns Unit.
 */
package app.home.callbacks

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.toPascalCase
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.model.TNPLObject
import com.lannotix.homepage.v3.model.TripItem

/**
 * Click handlers for trip planner and TNPL items on [HomeFragmentV3], selected by [kind].
 */
class HomeActionHandler(
    val fragment: HomeFragmentV3,
    val analytics: AnalyticsWrapper?,
    val kind: Int, // 0 = trip details, 1 = my trips, otherwise TNPL
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // An argument that is not a TripItem throws ClassCastException here, before any
                // deeplink or tracking.
                val item = arg as TripItem
                // The first action whose type matches wins. A null actions list, no match or a
                // null link leaves url null.
                val url = item.actions?.find { it?.type == "trip_details" }?.link?.mobile
                if (url.isSet()) {
                    HomeFragmentV3.homePageBridge?.openDeeplink(fragment, url, "")
                }
                // Tracking runs whether or not a deeplink was opened.
                analytics?.trackTripPlannerClicked(
                    "aa_tripplanner_clicked", item.id, "ACTION_WIDGET_TRIP_PLANNER",
                )
                return Unit
            }
            1 -> {
                val item = arg as TripItem
                val url = item.actions?.find { it?.type == "my_trips" }?.link?.mobile
                if (url.isSet()) {
                    HomeFragmentV3.homePageBridge?.openDeeplink(fragment, url, "")
                }
                analytics?.trackTripPlannerClicked(
                    "aa_tripplanner_mytrip_clicked", item.id, "ACTION_WIDGET_TRIP_PLANNER",
                )
                return Unit
            }
            else -> {
                // A null item turns the click into a no-op, but an argument of another type still
                // throws.
                val item = arg as TNPLObject?
                if (item != null) {
                    HomeFragmentV3.homePageBridge?.openDeeplink(fragment, item.redirectionUrl, "")
                    // A null action is tracked as the text "null", because the string template
                    // turns it into that text.
                    analytics?.trackTNPLClicked("${item.action}", fragment.iPreferenceHelper.brirazoId, item.linkText?.asString(fragment.context)?.toPascalCase())
                }
                return Unit
            }
        }
    }
}
