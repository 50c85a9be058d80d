/*
 * Bridges JavaScript analytics calls to GTMHolder. Screen and plain event calls go straight
 * through on the calling thread. Ecommerce calls parse two JSON strings on a new thread and merge
 * them into one map before forwarding.
 */
package com.lannotix.react

import com.lannotix.holder.GTMHolder
import com.lannotix.util.JSonHelper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import org.json.JSONObject

class NativeGTM(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {

    @ReactMethod
    fun trackEventNoEcommerceOnScreen(screenName: String, category: String, action: String, label: String) {
        GTMHolder.trackEvent(reactApplicationContext, category, action, label)
    }

    @ReactMethod
    fun trackEventEcommerce(eventName: String, bookingInfo: String, ecommerceEvent: String) {
        // A new thread is started for each call, and any exception from parsing or tracking is
        // caught, so JavaScript receives no error.
        Thread(Runnable {
            try
            {
                val eventParam = JSonHelper.toMap(JSONObject(ecommerceEvent))
                val bookingInfoMap = JSonHelper.toMap(JSONObject(bookingInfo))

                // Booking keys are added after the ecommerce keys, so a key present in both keeps
                // the bookingInfo value.
                eventParam.putAll(bookingInfoMap)

                GTMHolder.trackEcommerce(reactApplicationContext, eventName, eventParam)

            }catch(e: Exception)
            {

            }
        }).start()


    }

    @ReactMethod
    fun trackEventOpenScreen(screenName: String) {
        GTMHolder.trackScreen(reactApplicationContext, screenName)

    }

    /**
     * JavaScript reaches this module under this name.
     */
    override fun getName(): String {
        return "NativeGTM"
    }
}
