/*
 * Turns AppsFlyer attribution callbacks into a deep-link URI and a landing URI for the app.
 * Install conversion data reaches onAppOpenAttribution only for a non-organic first launch that
 * carries af_dp. When both af_dp and link are present, the deep link is saved and both URIs go to
 * the callback. Failures are only logged.
 */
package com.lannotix.analytics

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import java.util.HashMap
import timber.log.Timber

class DeepLinkConversionListener(
    private val activity: Activity,
    private val callback: (uri: Uri, landingUrl: Uri) -> Unit
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(map: Map<String, Any>) {
        Timber.d("DeepLinkRouter AppsFlyerConversionListener onConversionDataSuccess :  $map")
        if ("Non-organic" == map["af_status"]) {
            // Compared with the Boolean true, so only that value counts as a first launch.
            if (map["is_first_launch"] == true) {
                Timber.d("DeepLinkRouter Conversion: First Launch")
                if (map.containsKey("af_dp")) {
                    Timber.d("DeepLinkRouter Conversion: This is deferred deep linking.")
                    val newMap = HashMap<String, String>()
                    // Convert Map<String, Object> to Map<String, String>
                    for (entry in map) {
                        // toString keeps every attribute, passing non-string values on in text
                        // form.
                        newMap[entry.key] = entry.value.toString()
                    }
                    onAppOpenAttribution(newMap)
                }
            } else {
                Timber.d("DeepLinkRouter AppsFlyerConversionListener Conversion: Not First Launch")
            }
        } else {
            Timber.d("DeepLinkRouter AppsFlyerConversionListener Conversion: This is an organic install.")
        }
    }

    override fun onConversionDataFail(s: String) {
        Timber.e("DeepLinkRouter error onAttributionFailure :  $s")
    }

    override fun onAppOpenAttribution(map: Map<String, String>) {
        // Maps forwarded from onConversionDataSuccess carry is_first_launch, so this log shows
        // only for direct app-open attribution.
        if (!map.containsKey("is_first_launch")) {
            Timber.d("DeepLinkRouter AppsFlyerConversionListener onAppOpenAttribution: This is NOT deferred deep linking")
        }

        for (attrName in map.keys) {
            Timber.d("DeepLinkRouter onAppOpenAttribution attribute: $attrName = ${map[attrName]}")
        }

        // Without both keys nothing is saved and the callback is not called, so a forwarded map
        // with af_dp but no link stops here.
        if (map["af_dp"] != null && map["link"] != null) {


            val deepLinkUri: Uri = Uri.parse(map["af_dp"])
            val landingUri: Uri = Uri.parse(map["link"])

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the stored link is readable when the callback runs.
            activity.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE)
                .edit()
                .putString("appsflyer_uri", map["af_dp"])
                .apply()

            Timber.d("DeepLinkRouter onAppOpenAttribution link is %s", deepLinkUri)

            callback.invoke(deepLinkUri, landingUri)
        }


    }

    override fun onAttributionFailure(s: String) {
        Timber.e("DeepLinkRouter error onAttributionFailure :  $s")
    }
}
