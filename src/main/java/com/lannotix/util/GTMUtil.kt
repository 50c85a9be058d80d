/*
 * Collects device and app details for GTM tracking, either as a MobileDetails model or as a
 * JSONObject. Both methods read the tracker's "&cid" value, the Android ID through a Context that
 * Koin supplies lazily, Build fields, the app version and the saved c2dm_registerid value, so Koin
 * must be started before either method runs.
 */
package com.lannotix.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.lannotix.mobile.GlobalApplication
import com.lannotix.postbooking.bounce.model.MobileDetails
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import timber.log.Timber

object GTMUtil : KoinComponent {

    /**
     * Looked up through GTMUtilInjectDefault1 on first read and reused afterwards; the
     * thread-safety mode of the lazy is Koin's platform default.
     */
    private val context: Context by lazy(
        KoinPlatformTools.defaultLazyMode(),
        GTMUtilInjectDefault1(this, null, null),
    )

    fun getMobileDetailsForBounceGTMTracking(
        prefs: SharedPreferences,
    ): MobileDetails? {
        // Stays null if anything below throws, so callers get null rather than a partly built
        // model.
        var mobileDetails: MobileDetails? = null

        try {
            val gaclientId =
                GlobalApplication.defaultTracker["&cid"]
            // The first use of context runs the Koin lookup; if that fails, the outer catch logs
            // it and the method returns null.
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID,
            )
            val osVersion = Build.VERSION.SDK_INT.toString()
            val deviceBrand = Build.BRAND
            val deviceModel = Build.MODEL
            // Set beforehand so that a failed package lookup only blanks the version instead of
            // dropping the whole model.
            var versionName = ""

            try {
                versionName =
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        0,
                    ).versionName.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e("GTMUtil -> getMobileDetailsForBounceGTMTracking : %s", e.message)
            }

            val fcmToken =
                prefs.getString(
                    "c2dm_registerid",
                    "",
                )

            val currentLoyaltyId =
                prefs.getString(
                    "USER_LOYALTY_ID",
                    "",
                )

            mobileDetails =
                MobileDetails(
                    gaclientId,
                    androidId,
                    "android",
                    osVersion,
                    deviceBrand,
                    deviceModel,
                    fcmToken,
                    versionName,
                    currentLoyaltyId,
                )
        } catch (e: Exception) {
            Timber.e("GTMUtil -> getMobileDetailsForBounceGTMTracking : %s", e.message)
        }

        return mobileDetails
    }

    // Booking MMB
    fun getMobileDetailsForGTMTrackingInBookingAndMMBPaymentWeb(prefs: SharedPreferences): JSONObject {
        // Puts that succeed remain if a later one throws, so on a JSONException the caller gets
        // the fields added so far rather than null.
        val jsonArgs = JSONObject()

        try {
            jsonArgs.put(
                "gaclientId",
                GlobalApplication.defaultTracker["&cid"],
            )

            jsonArgs.put(
                "deviceId",
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID,
                ),
            )
            jsonArgs.put("os", "android")
            jsonArgs.put("osVersion", Build.VERSION.SDK_INT.toString())
            jsonArgs.put("deviceBrand", Build.BRAND)
            jsonArgs.put("deviceModel", Build.MODEL)
            // Unlike the model method, no loyalty id goes into this object.
            jsonArgs.put("fcmToken", prefs.getString("c2dm_registerid", ""))
            try {
                // A null versionName makes org.json's put remove the key, so appVersion can be
                // missing from the result.
                jsonArgs.put(
                    "appVersion",
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        0,
                    ).versionName,
                )
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(
                    "ConnectionHolder, updateRegistration(Context, String, String, String, SessionCallBack, ProgressCallBack), NameNotFoundException: %s",
                    e.message,
                )
            }
        } catch (e: JSONException) {
            // Only JSONException is caught here, so a tracker or Context failure propagates to the
            // caller, unlike in the model method.
            Timber.e(e)
        }

        return jsonArgs
    }
}
