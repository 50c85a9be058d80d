/*
 * Forwards React Native tracking calls to AnalyticsWrapper, which is taken from Koin when the
 * module is built. It handles three kinds of call: events with booking data merged into ecommerce
 * data, plain category/action/label events, and screen views.
 */
package com.lannotix.rn.modules

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.tryRun
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import org.koin.java.KoinJavaComponent

class NativeGTM(
    reactContext: ReactApplicationContext?
) : ReactContextBaseJavaModule(reactContext!!) {

    val analyticsWrapper: AnalyticsWrapper = KoinJavaComponent.get(AnalyticsWrapper::class.java)

    override fun getName() = "NativeGTM"

    @ReactMethod
    fun trackEventEcommerce(eventName: String?, bookingInfo: ReadableMap?, ecommerce: ReadableMap?) {
        tryRun {
            // The event is dropped when the name is null or empty or when bookingInfo is null; an
            // ecommerce map alone is not enough. For example, ecommerce {value=10, currency=A}
            // with bookingInfo {value=12} sends {value=12, currency=A}.
            if (!eventName.isNullOrEmpty() && bookingInfo != null) {
                // booking info entries are merged into the ecommerce data
                val data = ecommerce?.toHashMap() ?: HashMap()
                val newData = bookingInfo.toHashMap()
                // Booking info keys overwrite ecommerce keys of the same name. With null
                // ecommerce, only the booking info is sent as parameters.
                data?.putAll(newData)
                // data is never null at this point, so a copy of the merged map is always passed.
                analyticsWrapper.trackCustomEvent(
                    eventName,
                    data?.let { HashMap(it) }
                )
            }
        }
    }

    @ReactMethod
    fun trackEventNoEcommerceOnScreen(screenName: String?, category: String?, action: String?, label: String?) {
        // A null category, action or label becomes "". screenName is passed as is, even when null,
        // and the final argument is always null.
        analyticsWrapper.trackEvent(
            screenName,
            category ?: "",
            action ?: "",
            label ?: "",
            null
        )
    }

    @ReactMethod
    fun trackEventOpenScreen(screenName: String?) {
        // Screen views with a null or empty name are skipped.
        if (!screenName.isNullOrEmpty()) {
            analyticsWrapper.trackScreenEvent(screenName)
        }
    }
}
