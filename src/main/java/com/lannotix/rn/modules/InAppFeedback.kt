/*
 * Exposes two React Native methods that build a deep-link URL from a JavaScript payload map and
 * hand it to RnHelper.bridge to open. Both methods go through triggerDeeplink and differ only in
 * the fixed base URL they pass. Only the "metadata" entry is flattened and URL-encoded; every
 * other entry is written in its plain string form.
 */
package com.lannotix.rn.modules

import com.lannotix.rn.RnHelper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.net.URLEncoder

class InAppFeedback(val reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {

    companion object {
        private var bridge: Bridge? = null
        fun setBridge(bridge: Bridge?) {
            this.bridge = bridge
        }
    }
    interface Bridge {}

    override fun getName() = "InAppFeedback"

    /**
     * The joined string is encoded once as a whole. Its colons and backslashes are escaped, but
     * the ampersands that triggerDeeplink places between parameters are not.
     */
    private fun getMetadataAsUrlEncodedString(metadata: HashMap<String, Any>?): String {
        var postData = ""

        if (metadata != null) {
            for (param in metadata.entries) {
                // Each entry becomes a backslash and n (the separator DeepLinkRouter.openInAppFeedback
                // splits on), then key:value; {a=1} yields "\\na:1", encoded as "%5Cna%3A1". A null
                // or empty map yields "".
                postData += "\\n" + param.key + ":" + param.value
            }
        }

        return URLEncoder.encode(postData, "UTF-8") ?: ""
    }

    /**
     * Appends "key=value&" for each payload entry, so the URL always ends in "?" or "&". For
     * example, {source=home} gives base + "source=home&". Entries follow the HashMap's iteration
     * order, and values other than metadata are not encoded. The URL is opened only when
     * RnHelper.bridge is non-null.
     */
    private fun triggerDeeplink(payload: ReadableMap?, urlStr: String) {
        var url = urlStr
        payload?.toHashMap()?.forEach {
            // The metadata value is cast to a HashMap, so a metadata value of any other type
            // throws here.
            url += when (it.key) {
                "metadata" -> "${it.key}=${getMetadataAsUrlEncodedString(it.value as HashMap<String, Any>?)}&"
                else -> {
                    "${it.key}=${it.value}&"
                }
            }
        }
        reactContext?.let {
            RnHelper.bridge?.openDeeplink(it, url)
        }
    }

    @ReactMethod
    fun screenDetailsForInAppFeedback(payload: ReadableMap?) {
        triggerDeeplink(payload, "airasia://screenshotfeedback?")
    }

    @ReactMethod
    fun showInAppFeedback(payload: ReadableMap?) {
        triggerDeeplink(payload, "airasia://feedback/internal?")
    }

}
