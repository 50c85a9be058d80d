package com.lannotix.analytics

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * The "AnalyticsWebInterface" javascript interface of the app's web pages: the events and user
 * properties that a page logs go to Firebase Analytics as the app's own, while [isPageTrusted]
 * says the page shown is one of the app's; other pages' calls are ignored.
 */
class AnalyticsWebInterface(context: Context?, private val isPageTrusted: () -> Boolean) {

    private val analytics: FirebaseAnalytics? = context?.let { FirebaseAnalytics.getInstance(it) }

    /** [jsonParams] is a JSON object of the event's parameters (text, whole or decimal numbers). */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        if (!isPageTrusted()) return
        analytics?.logEvent(name, bundleOf(jsonParams))
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        if (!isPageTrusted()) return
        analytics?.setUserProperty(name, value)
    }

    private fun bundleOf(jsonParams: String?): Bundle = Bundle().apply {
        if (jsonParams.isNullOrBlank()) return@apply
        val json = JSONObject(jsonParams)
        json.keys().forEach { key ->
            when (val value = json.get(key)) {
                is Int, is Long -> putLong(key, (value as Number).toLong())
                is Number -> putDouble(key, value.toDouble())
                else -> putString(key, value.toString())
            }
        }
    }
}
