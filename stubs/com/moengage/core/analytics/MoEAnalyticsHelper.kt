// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls. Events, the app status and the user are kept in memory.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

object MoEAnalyticsHelper {
    /** The events tracked this run, by name with their attributes. */
    @JvmStatic val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    @JvmStatic var appStatus: AppStatus? = null
    @JvmStatic var userId: String? = null
    /** The user's last location, latitude and longitude. */
    @JvmStatic var location: Pair<Double, Double>? = null

    @JvmStatic fun trackEvent(context: Context, eventName: String, properties: Properties) {
        events += eventName to properties.attributes.toMap()
    }

    /** An event of the SDK instance of the given workspace (app) id. */
    @JvmStatic fun trackEvent(context: Context, eventName: String, properties: Properties, appId: String) {
        trackEvent(context, eventName, properties)
    }

    @JvmStatic fun setAppStatus(context: Context, status: AppStatus) {
        appStatus = status
    }

    @JvmStatic fun setLocation(context: Context, latitude: Double, longitude: Double) {
        location = latitude to longitude
    }

    @JvmStatic fun identifyUser(context: Context, uniqueId: String) {
        userId = uniqueId
    }
}
