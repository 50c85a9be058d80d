/*
 * Routes analytics calls from React Native to native trackers chosen by a type string. The
 * trackers are fetched from Koin when the module is constructed. trackEvent converts the payload
 * to a HashMap and sends it to one or two trackers. trackEventOpenScreen turns the payload into
 * strings and supports only the "firebase" type. getUserAppsFlyerUID reads from a static bridge
 * installed through setBridge, and trackUserProperties only logs.
 */
package com.lannotix.rn.modules

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.analytics.MoengageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class NativeAnalytics(val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        /**
         * This bridge is shared by every instance. Until a non-null bridge is set,
         * getUserAppsFlyerUID invokes the callback with null.
         */
        private var bridge: NativeAnalyticsBridge? = null

        fun setBridge(bridge: NativeAnalyticsBridge?) {
            this.bridge = bridge
        }
    }

    /**
     * Resolved eagerly from Koin, so a missing definition makes the module's construction throw.
     */
    val analyticsWrapper: AnalyticsWrapper = KoinJavaComponent.get(AnalyticsWrapper::class.java)
    private val moengageManager: MoengageManager = KoinJavaComponent.get(MoengageManager::class.java)

    override fun getName() = "NativeAnalytics"

    interface NativeAnalyticsBridge {
        fun getUserAppsFlyerUID(): String
    }

    @ReactMethod
    fun getUserAppsFlyerUID(callBacK: Callback) {
        callBacK.invoke(bridge?.getUserAppsFlyerUID())
    }

    @ReactMethod
    fun trackEvent(type: String?, name: String?, payload: ReadableMap?) {
        // A null or unknown type only writes a debug log. A null name becomes "". A null payload
        // becomes an empty map, except for trackCustomEvent, which receives null. "all" calls
        // analyticsWrapper twice, through trackCustomEvent and pushEvent; it does not reach
        // moengageManager.
        when (type) {
            "clevertap" -> {
                CleverTapHolderHelper.pushEvent(
                    name ?: "",
                    (payload?.toHashMap() ?: mapOf()) as Map<String, Any?>
                )
            }
            "moengage" -> {
                moengageManager.trackEvent(
                    reactContext,
                    name ?: "",
                    payload?.toHashMap() ?: mapOf()
                )
            }
            "firebase" -> {
                // The payload is copied into a new HashMap with the same keys and values.
                analyticsWrapper.trackCustomEvent(
                    name ?: "",
                    payload?.toHashMap()?.let { HashMap(it.mapValues { entry -> entry.value }) }
                )
            }
            "all" -> {
                analyticsWrapper.trackCustomEvent(
                    name ?: "",
                    payload?.toHashMap()?.let { HashMap(it.mapValues { entry -> entry.value }) }
                )
                analyticsWrapper.pushEvent(
                    name ?: "",
                    payload?.toHashMap() ?: mapOf()
                )
            }
            else -> {
                Timber.tag(getName()).d("[trackEvent] Analytics types not available")
            }
        }
    }

    @ReactMethod
    fun trackEventOpenScreen(type: String?, screenName: String?, payload: ReadableMap?) {
        // Every value is stored in its string form, so the number 3, which arrives as 3.0, becomes
        // "3.0", and a null value becomes "null".
        val params = HashMap<String, String>()
        payload?.toHashMap()?.forEach { entry ->
            val value = entry.value
            params[entry.key] = "$value"
        }

        when (type) {
            "firebase" -> {
                analyticsWrapper.trackScreenEvent(screenName ?: "", params)
            }
            else -> {
                Timber.tag(getName()).d("[trackEventOpenScreen] Analytics types not available")
            }
        }
    }

    @ReactMethod
    fun trackUserProperties(
        lob: String?,
        name: String?,
        payload: ReadableMap?
    ) {
        // All three arguments are ignored.
        Timber.tag(getName()).d("[trackUserProperties] NativeAnalytics doesn't implement trackUserProperties")
    }
}
