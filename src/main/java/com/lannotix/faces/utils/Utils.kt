package com.lannotix.faces.utils

import com.lannotix.analytics.AnalyticsWrapper
import org.koin.java.KoinJavaComponent

/**
 * Analytics of the faces screens: a tap or a view of [screenName], with what was tapped or shown.
 */
object Utils {

    fun trackFacesTapEvent(screenName: String, action: String) = track("faces_tap", screenName, action)

    fun trackFacesViewEvent(screenName: String, view: String) = track("faces_view", screenName, view)

    private fun track(event: String, screenName: String, label: String) {
        KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java)
            .pushEvent(event, mapOf("screenName" to screenName, "label" to label))
    }
}
