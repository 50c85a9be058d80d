package com.lannotix.analytics

import android.app.Application
import android.content.Context
import android.os.Build
import com.netcore.android.Smartech
import io.hansel.core.logger.HSLLogLevel
import io.hansel.hanselsdk.Hansel
import io.hansel.hanselsdk.HanselDeepLinkListener
import io.hansel.ujmtracker.HanselTracker
import io.hansel.ujmtracker.TrackerListener
import java.lang.ref.WeakReference
import java.util.Locale
import org.koin.core.component.KoinComponent
import timber.log.Timber

object NetCoreManger : KoinComponent {
    /**
     * Set only inside initNetCore. Calling login or logoutUser before it on a supported device
     * throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context
    /**
     * Gates login, logout and events only. Initialization and listener registration ignore it.
     */
    var enabled = true


    var bridge: NetCoreBridge? = null


    /**
     * Returns a copy of the given HashMap keeping only entries with String keys.
     */
    private fun filterStringKeys(inputMap: HashMap<Any?, Any?>): HashMap<Any?, Any?> {
        val newCopy = HashMap<Any?, Any?>()
        inputMap.forEach { (key, value) -> if (key is String) newCopy[key] = value }
        return newCopy
    }

    /**
     * Returns a copy of the given HashMap keeping only entries with String keys.
     */
    private fun copyStringKeys(inputMap: HashMap<Any?, Any?>): HashMap<Any?, Any?> {
        val newCopy = HashMap<Any?, Any?>()
        inputMap.forEach { (key, value) ->
            if (key is String) {
                newCopy[key] = value
            }
        }
        return newCopy
    }

    /**
     * Must be assigned before initNetCore, which registers whatever value it holds then, possibly
     * null.
     */
    var hanselDeepLinkListener: HanselDeepLinkListener? = null

    /**
     * This is for allow only valid key which doesnt start and end with $
     */
    val trackerListener = TrackerListener { eventName, _, eventProperties ->
        if (eventProperties != null) {
            val cleanedEventProperties: HashMap<String, Any> = HashMap<String, Any>()
            val keys = eventProperties.keys
            keys.forEach { key -> if (!key.startsWith("$") && !key.endsWith("$")) cleanedEventProperties[key] = eventProperties[key]!! }
        }
    }

    fun initNetCore(application: Application, isDebug: Boolean) {
        if (isNetCoreInitializationRequired()) {
            applicationContext = application.applicationContext

            // The SDK is initialized before its debug level is set and before the Hansel listeners
            // are registered.
            Smartech.getInstance(
                WeakReference(
                    application
                        .applicationContext
                )
            ).initializeSdk(application)

            if (isDebug) {
                Smartech.getInstance(
                    WeakReference(
                        application
                            .applicationContext
                    )
                ).setDebugLevel(2)

                Hansel.enableDebugLogs()
                HSLLogLevel.all.isEnabled = true
                HSLLogLevel.mid.isEnabled = true
                HSLLogLevel.debug.isEnabled = true
            }

            HanselTracker.registerListener(trackerListener)
            Hansel.registerHanselDeeplinkListener(hanselDeepLinkListener)
        }
    }


    /**
     * Oppo, Realme and OnePlus on API 34 (Android 14), and Huawei on API 31, are excluded. Every
     * public entry point checks this, so those devices make no SDK calls.
     */
    fun isNetCoreInitializationRequired(): Boolean {
        return !isOppoAndroid14Device() && !isRealMeAndroid14Device() && !isOnePlusAndroid14Device() && !isHuaweiAndroid12Device()
    }

    fun isHuaweiAndroid12Device(): Boolean {
        // Locale.ROOT keeps the lowercase mapping independent of the device language.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val version = Build.VERSION.SDK_INT
        return manufacturer == "huawei" && version == Build.VERSION_CODES.S
    }

    fun isOppoAndroid14Device(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val version = Build.VERSION.SDK_INT
        return manufacturer == "oppo" && version == 34
    }

    fun isRealMeAndroid14Device(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val version = Build.VERSION.SDK_INT
        return manufacturer == "realme" && version == 34
    }

    fun isOnePlusAndroid14Device(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val version = Build.VERSION.SDK_INT
        return manufacturer == "oneplus" && version == 34
    }


    fun login() {
        if (isNetCoreInitializationRequired()) {

            val preferences = applicationContext.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE)
            val firstName = preferences?.getString("USER_FNAME", "")
            val lastName = preferences?.getString("USER_LNAME", "")
            val country = preferences?.getString("user_loc_country", "MY")
            val cultureCode = preferences?.getString("locale", "en-gb")
            val airasiaMemberId = preferences?.getString("USER_LOYALTY_ID", "")
            val dob = preferences?.getString("USER_DOB", "")

            var age = ""
            // Age stays an empty string when no birth date is stored. A stored date must match
            // ddMMyyyy.
            if (!dob.isNullOrEmpty()) {
                age = NetCoreHelper.calculateAge(dob).toString()
            }

            if (enabled) {
                // A null bridge passes a null ssoID to both SDKs.
                Smartech.getInstance(WeakReference(applicationContext)).login(bridge?.ssoID)


                 Hansel.getUser().userId = bridge?.ssoID
                 Hansel.getUser().putAttribute("FirstName", firstName)
                 Hansel.getUser().putAttribute("LastName", lastName)
                 Hansel.getUser().putAttribute("Country", country)
                 Hansel.getUser().putAttribute("CultureCode", cultureCode)
                 Hansel.getUser().putAttribute("airasiaMemberID", airasiaMemberId)
                 Hansel.getUser().putAttribute("Birthday", dob)
                 Hansel.getUser().putAttribute("Age", age)

            }
        }
    }

    fun logoutUser() {
        if (isNetCoreInitializationRequired()) {
            if (enabled) {
                Smartech.getInstance(WeakReference(applicationContext)).logoutAndClearUserIdentity(true)
                  Hansel.getUser().clear()
            }
        }
    }

    fun pushEvent(action: String, map: Map<String, Any>) {
            if (isNetCoreInitializationRequired()) {
                try {
                    if (enabled) {
                        // Copies the map into the HashMap type the tracker takes. Failures are
                        // logged and not rethrown.
                        HanselTracker.logEvent(action, "ctp", HashMap(map))
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
    }

    interface NetCoreBridge  {
        val ssoID: String
    }
}
