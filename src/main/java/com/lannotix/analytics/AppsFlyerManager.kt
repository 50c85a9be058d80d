/*
 * Wraps the shared AppsFlyer SDK instance for setup and deep-link attribution. initializeAppsFlyer
 * sets the OneLink custom domain before init and start, then applies the debug-log flag.
 * registerAppsFlyerConversionListener attaches a DeepLinkConversionListener that passes deep-link
 * and landing URIs to the caller's callback.
 */
package com.lannotix.analytics

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import com.appsflyer.AppsFlyerLib

class AppsFlyerManager {

    private val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()
    private val handler = android.os.Handler(Looper.getMainLooper())

    fun getInstance(): AppsFlyerLib {
        return appsFlyerLib
    }

    fun initializeAppsFlyer(context: Context, afDevKey: String, enableDebugLog: Boolean) {
        appsFlyerLib.setOneLinkCustomDomain("app.carrier.example")
        appsFlyerLib.init(afDevKey, null, context)
        appsFlyerLib.start(context)
        appsFlyerLib.setDebugLog(enableDebugLog)
    }

    fun registerAppsFlyerConversionListener(
        activity: Activity,
        callback: (Uri, Uri) -> Unit
    ) {
        appsFlyerLib.registerConversionListener(
            activity,
            DeepLinkConversionListener(activity, callback)
        )
    }

    fun setOaid(oaid: String?) {
        appsFlyerLib.setOaidData(oaid)
    }
}
