package com.tallenix.mobileid.sdk.enrolment.data.sentry

import android.content.Context
import android.content.pm.PackageManager
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences
import io.sentry.SentryBaseEvent

/**
 * The purpose of this class is to add tags to any info, warning, error
 * reported to sentry.
 *
 */
internal class SentryEventHandler(
    context: Context,
    config: EnrolmentConfig,
    sdkEnrolmentPreferences: ISdkEnrolmentPreferences
) : ISentryEventHandler {

    /**
     * Read lazily on the first tagged event, so the preference lookup does not run at
     * construction.
     */
    private val deviceUUID by lazy {
        sdkEnrolmentPreferences.deviceUUID()
    }

    /**
     * A fixed value reported as sdkVersion, separate from the host app's version.
     */
    private val sdkVersion = "5.2.3"
    private val appId = context.packageName
    private val apiKey = config.apiConfig.apiKey
    /**
     * Null when the package lookup fails, in which case the appVersion tag is left off.
     */
    private val appVersion = try {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Hook to append/edit/filter tags in error objects before being sent to the server
     */
    override fun addTags(sentryEvent: SentryBaseEvent) {
        // The "release" tag is removed; the host app's version is reported
        // through the appVersion tag below instead.

        sentryEvent.setTag("sdkVersion", sdkVersion)
        sentryEvent.setTag("appId", appId)
        sentryEvent.setTag("apiKey", apiKey)
        sentryEvent.setTag("deviceUUID", deviceUUID)
        appVersion?.let { sentryEvent.setTag("appVersion", it) }
        sentryEvent.removeTag("release")
    }
}
