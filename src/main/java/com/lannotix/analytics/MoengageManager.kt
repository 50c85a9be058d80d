/*
 * Wraps the MoEngage SDK. init configures and starts the default instance, records whether this
 * launch is an install, an update or a plain launch, and routes in-app navigation clicks into a
 * shared flow of deep-link URLs. The remaining methods each delegate to one SDK helper: events,
 * user identity, logout, push tokens and payloads, in-app messages and push permission. Event
 * attributes are converted to SDK properties. Unsupported values are reported to Crashlytics and
 * sent as text rather than dropped.
 */
package com.lannotix.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moengage.core.DataCenter
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoESdkStateHelper
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.AppStatus
import com.moengage.core.model.GeoLocation
import com.moengage.core.model.environment.MoEngageEnvironment
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.actions.NavigationAction
import com.moengage.pushbase.MoEPushHelper

import java.util.Date

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

class MoengageManager {


    /**
     * Read when the manager is constructed, so CleverTapHolderHelper.applicationContext must
     * already be available. It holds the last version code seen by checkAppStatus.
     */
    private val preferences: SharedPreferences =
        CleverTapHolderHelper.applicationContext.getSharedPreferences(
            "AIRASIAAPP",0
        )

    companion object {
        // Kept in the companion so every instance emits into one flow. With one slot of extra
        // buffer, tryEmit never suspends, but a URL is lost if nobody is collecting or the slot is
        // already full.
        private val mutableDeepLinkFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
        val deepLinkFlow: SharedFlow<String> = mutableDeepLinkFlow.asSharedFlow()
    }

    /**
     * Compares the installed version code with the stored one, where -1 means nothing is stored
     * yet. Equal codes return early without writing. Otherwise a status is chosen and the current
     * code is saved. For example, saved 41 and current 42 reports UPDATE and stores 42, so the
     * next launch takes the early return.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun checkAppStatus(context: Context) {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val currentVersionCode=context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        val savedVersionCode=preferences.getInt("app_version_code", -1)
        when {
            currentVersionCode == savedVersionCode -> {
                Timber.d("Moengage app launch $currentVersionCode $savedVersionCode ")
                return
            }

            // No stored code plus identical install and update times marks a fresh install. A
            // stored -1 with differing times falls through to the else branch and reports nothing
            // to the SDK.
            savedVersionCode == -1 && packageInfo.firstInstallTime == packageInfo.lastUpdateTime -> {
                Timber.d("Moengage app install $currentVersionCode $savedVersionCode ")
                MoEAnalyticsHelper.setAppStatus(context, AppStatus.INSTALL)

            }

            currentVersionCode > savedVersionCode && savedVersionCode != -1 -> {
                Timber.d("Moengage app update $currentVersionCode $savedVersionCode")
                MoEAnalyticsHelper.setAppStatus(context, AppStatus.UPDATE)

            }
            else -> {
                // Reached when the current code is lower than the stored one, or when nothing is
                // stored but the app has already been updated. This case is only logged, and the
                // current code is still stored.
                Timber.d("Moengage app launch $currentVersionCode $savedVersionCode")
            }
        }
        preferences.edit().putInt("app_version_code", currentVersionCode).apply()
    }

    /**
     * The environment is LIVE only when the bridge exists and reports isProductionRelease as true;
     * a null bridge or any other answer selects TEST.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun init(application: Application, workspaceId: String, smallIcon: Int, largeIcon: Int) {

        MoEngage.Builder(application, workspaceId,DataCenter.DATA_CENTER_2)
            .configureNotificationMetaData(NotificationConfig(smallIcon, largeIcon, -1, true))
            .configureFcm(FcmConfig(false))
            .configureLogs(LogConfig(5))
            .configureMoEngageEnvironment(
                if (AnalyticsWrapper.instance.bridge?.isProductionRelease == true)
                    MoEngageEnvironmentConfig(environment = MoEngageEnvironment.LIVE)
                else
                    MoEngageEnvironmentConfig(environment = MoEngageEnvironment.TEST)
            )

            .build().also {
                MoEngage.initialiseDefaultInstance(it)
            }
        MoESdkStateHelper.enableAdIdTracking(application)
        // Runs only after the default instance has been initialised, so the status is reported to
        // the configured SDK.
        checkAppStatus(CleverTapHolderHelper.applicationContext)
        MoEInAppHelper.getInstance().setClickActionListener(object : OnClickActionListener {
            override fun onClick(clickData: ClickData): Boolean {
                val action = clickData.action
                // Only navigation actions are forwarded to deepLinkFlow and answered true; every
                // other click action returns false.
                return if (action is NavigationAction) {
                    Timber.d("MoEngage-InApp Navigation URL : ${action.navigationUrl}")
                    mutableDeepLinkFlow.tryEmit(action.navigationUrl)
                    true
                } else {
                    false
                }
            }
        })
    }

    /**
     * null matches none of these types, so null values count as unsupported.
     */
    internal fun isAcceptedDataType(attributeValue: Any?): Boolean = when (attributeValue) {
        is String, is Int, is Long, is Double, is Float, is Boolean, is Date, is GeoLocation, is JSONArray, is JSONObject, is Location -> true
        else -> false
    }

    fun logoutUser(context:Context){
        MoECoreHelper.logoutUser(context)
    }

    /**
     * Declared as a member extension, so it can be called only inside this class or where a
     * MoengageManager receiver is in scope. An unsupported value such as a List is logged,
     * reported and added as its toString text, and a null value is added as the text null.
     */
    fun Map<String,Any?>.toMoEngageProperties(): Properties{
        val properties = Properties()
        forEach {
            if (isAcceptedDataType(it.value)){
                properties.addAttribute(it.key,it.value)
            }else{
                Timber.e("moengage unsupported type ${it.value}")
                FirebaseCrashlytics.getInstance().recordException(Throwable("Moengage invalid data type ${it.value}"))
                properties.addAttribute(it.key, it.value.toString())
            }
        }
        return properties
    }

    /**
        Tracks an event in MoEngage
        @param context the context, the event is skipped when null
        @param eventName represent the event name
        @param map represent the custom attributes of the event
    **/
    fun trackEvent(context: Context?, eventName: String, map: Map<String,Any?>) {
        if (context != null) {
            // Any exception from the conversion or from tracking is recorded to Crashlytics
            // instead of reaching the caller.
            try {
                MoEAnalyticsHelper.trackEvent(context, eventName,map.toMoEngageProperties())
            }catch (ex:Exception){
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /***
        Identifies the user in MoEngage
        @param context represent the context
        @param ssoUserId represent the SSO user id
    */
    fun identifyUser(context: Context, ssoUserId: String) {
        MoEAnalyticsHelper.identifyUser(context, ssoUserId)
    }

    fun pushFcmToMoengage(context: Context, token: String) {
        MoEFireBaseHelper.getInstance().passPushToken(context, token)
    }

    /**
     * Returns nothing. It passes the payload to the SDK only when the SDK recognises it as its
     * own, and ignores other pushes.
     */
    fun isFromMoEngagePlatform(context: Context, data: Map<String, String>) {
        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(data)) {
            MoEFireBaseHelper.getInstance().passPushPayload(context, data)
        }
    }

    fun showInAppPopUp(context: Context) {
        MoEInAppHelper.getInstance().showInApp(context)
    }

    fun showInAppNudge(context: Context) {
        MoEInAppHelper.getInstance().showNudge(context)
    }

    fun initializePushNotification(activity: Activity) {
        MoEPushHelper.getInstance().requestPushPermission(activity)
    }
}
