/*
 * Records which app the user picked from a chooser as an analytics tap event. It reads a category
 * and screen name from extras plus the chosen component, turns the component's package into a
 * readable app label, and sends all three through the injected AnalyticsWrapper. When any of them
 * is missing, it only logs the extras at debug level.
 */
package com.lannotix.core

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.Event
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.isSet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ApplicationSelectorReceiver : BroadcastReceiver(), KoinComponent {

    val analyticsWrapper: AnalyticsWrapper by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let { bundle ->
            val category = bundle.getStringExtra(ShareUtils.EXTRA_ANALYTICS_CATEGORY)
            val screenName = bundle.getStringExtra(ShareUtils.EXTRA_ANALYTICS_SCREEN_NAME)
            // A missing chosen component gives null and sends the intent to the logging branch; an
            // extra of another type would make this cast throw.
            val appName = bundle.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?
            if (category.isSet() && screenName.isSet() && appName != null) {

                // Get target source application readable name
                val targetSourceApplication = try {
                    // If the package cannot be read, the catch below reports the error and falls
                    // back to the raw package name, so the event is still sent.
                    val packageManager: PackageManager = context.packageManager
                    packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(
                            appName.packageName,
                            PackageManager.GET_META_DATA
                        )
                    ).toString()
                } catch (e: Exception) {
                    CrashlyticsHolder.logException(e)
                    appName.packageName
                }

                // Example: category "share", screen "detail" and a package labelled "Mail" produce
                // an event named tap with the value "Mail".
                analyticsWrapper.trackEvent(
                    Event(
                        eventCategory = category,
                        eventName = "tap",
                        eventLabel = screenName,
                        eventValue = targetSourceApplication
                    )
                )
            } else {
                Timber.d(
                    "onReceive:: " +
                            "Missing some extras for analytics, will be ignored.." +
                            "\ncategory= $category, screenName= $screenName, componentName= $appName"
                )
                // Lists every extra so the missing or misnamed key can be seen in the log.
                bundle.extras?.keySet()?.forEach { key ->
                    Timber.d("onReceive:: key= " + key + ", value= $" + bundle.extras?.get(key))
                }
            }
        }
    }
}
