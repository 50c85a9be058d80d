/*
 * Builds the property maps sent with CleverTap events and profiles, and routes events, push
 * tracking, profile updates, location and the app inbox through one cached CleverTap default
 * instance. The application Context and AnalyticsWrapper are resolved through Koin, so both must
 * be registered there before any method that touches them runs. The map builders return a new
 * HashMap on each call, so changing one result never affects later calls. userPushEvent instead
 * builds a profile from values stored in shared preferences and picks the CleverTap call by login
 * state. For the inbox, initInboxAndListener attaches the listener before initializing, and
 * showInbox reports read or unread state before opening the styled inbox.
 */
package com.lannotix.analytics

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.clevertap.android.sdk.CleverTapAPI
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object CleverTapHolderHelper {

    /**
     * Koin resolves this on first access to applicationContext, not when the object loads, so a
     * missing Context binding fails at that first access.
     */
    private val applicationContextLazy = KoinJavaComponent.inject<Context>(Context::class.java)
    val applicationContext: Context get() = applicationContextLazy.value
    /**
     * Only showInbox reads this, for its read/unread and screen-view tracking calls.
     */
    private val analyticsWrapperLazy = KoinJavaComponent.inject<AnalyticsWrapper>(AnalyticsWrapper::class.java)
    /**
     * Shared by every method that calls getDefaultInstance; once it is set, the context passed in
     * later calls is ignored.
     */
    private var defaultCleverTapInstance: CleverTapAPI? = null

    // Lazily creates and caches the CleverTap default instance
    fun getDefaultInstance(context: Context): CleverTapAPI? {
        // A null result from CleverTap is not stored as a cached value, so the lookup repeats on
        // later calls, and every caller null-checks the result with ?.
        if (defaultCleverTapInstance == null) {
            defaultCleverTapInstance = CleverTapAPI.getDefaultInstance(context)
        }
        return defaultCleverTapInstance
    }

    @JvmStatic
    fun getHomeActionMap(): Map<String, Any?> {
        // Seeds ten action keys, each set to "N".
        val actionMap = HashMap<String, Any?>()
        actionMap["BriraZo Action"] = "N"
        actionMap["Flights Tile Action"] = "N"
        actionMap["Other Airlines Tile Action"] = "N"
        actionMap["Hotels Tile Action"] = "N"
        actionMap["SNAP Tile Action"] = "N"
        actionMap["Activities Tile Action"] = "N"
        actionMap["Duty Free Tile Action"] = "N"
        actionMap["Travel Protection Tile Action"] = "N"
        actionMap["Deals Tile Action"] = "N"
        actionMap["Ride Tile Action"] = "N"
        return actionMap
    }

    @JvmStatic
    fun getHomeTilesMap(tileName: String): Map<String, Any?> {
        val tileMap = HashMap<String, Any?>()
        // Single-entry map holding the tile name as given, e.g. "Hotels" gives {"Home - Tile
        // Clicked": "Hotels"}.
        tileMap["Home - Tile Clicked"] = tileName
        return tileMap
    }

    @JvmStatic
    fun pushEvent(action: String, map: Map<String, Any?>) {
        // Logging comes first, so the action and data are logged even when there is no instance
        // and the push is skipped.
        Timber.d("CleverTapHolderHelper: Action = $action Data:$map")
        getDefaultInstance(applicationContext)?.pushEvent(action, map)
    }

    fun getHomeProfileIconMap(name: String): Map<String, Any?> {
        // Single-entry map keyed by the profile-icon click, holding the given name.
        val profileActionMap = HashMap<String, Any?>()
        profileActionMap["Home - Profile Icon Clicked"] = name
        return profileActionMap

    }

    fun getScreenNameMap(): HashMap<String, Any?> {
        val screenNameMap = HashMap<String, Any?>()
        // Screen Name is left as an empty string; the declared HashMap return type lets callers
        // set it in place.
        screenNameMap["Screen Name"] = ""
        screenNameMap["Device Platform"] = "Mobile App - Android"
        return screenNameMap
    }

    fun getLoginSuccessfulMap(bigMemberId: String?): Map<String, Any?> {
        val loginSuccessfulMap = HashMap<String, Any?>()
        // toString on a null id stores the text "null" rather than a null value.
        loginSuccessfulMap["airasia member ID"] = bigMemberId.toString()
        return loginSuccessfulMap
    }

    /**
     *  Returns Error Screen, Error Name, Error Type, Error Code, Error Message, Error Endpoint and Device Platform
     */
    @JvmStatic
    fun getAPIErrorMap(
        exception: Throwable?,
        url: String,
        screenName: String,
        isSystemGeneratedError: Boolean
    ): Map<String, Any?> {
        // Error Name is derived from the screen, e.g. "Hotels" gives "Hotels Not Loading", and
        // Error Type follows isSystemGeneratedError.
        val errorMap = HashMap<String, Any?>()
        errorMap["Error Screen"] = screenName
        errorMap["Error Name"] = "$screenName Not Loading"
        errorMap["Error Type"] = if (isSystemGeneratedError) "System Generated" else "User Generated"
        // This stores the cause as a string. It is null when the exception or
        // its cause is null.
        errorMap["Error Code"] = exception?.cause?.toString()
        // Null when the exception is null or carries no message.
        errorMap["Error Message"] = exception?.message
        errorMap["Error Endpoint"] = url
        errorMap["Device Platform"] = "Mobile App - Android"

        return errorMap
    }

    /**
     *  Returns Error Screen, Error Name, Error Type, Error Code, Error Message, Error Endpoint and Device Platform
     */
    @JvmStatic
    fun getAPIError(errorCode: String, errorMessage: String, url: String, screenName: String): Map<String, Any?> {
        // Same keys as getAPIErrorMap, but code and message come straight from the caller and
        // Error Type is always "System Generated".
        val errorMap = HashMap<String, Any?>()
        errorMap["Error Screen"] = screenName
        errorMap["Error Name"] = "$screenName Not Loading"
        errorMap["Error Type"] = "System Generated"
        errorMap["Error Code"] = errorCode
        errorMap["Error Message"] = errorMessage
        errorMap["Error Endpoint"] = url
        errorMap["Device Platform"] = "Mobile App - Android"

        return errorMap
    }


    fun userPushEvent(ssoUserId: String) {

        // Every profile field comes from this private preferences file, and each read has a
        // default, so a missing key yields "", 0, false, "N", "0" or "en-GB" instead of failing.
        val sharedPref =
            applicationContext.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE)
        val profile = HashMap<String, Any?>()

        val fName = sharedPref.getString("USER_FNAME", "")
        val lName = sharedPref.getString("USER_LNAME", "")
        val pEmail = sharedPref.getString("USER_PERSONALEMAIL", "")
        val loyalty = sharedPref.getString("USER_LOYALTY_ID", "")
        // Stored as an int; below, 0 maps to "male" and any other value to "female".
        val gender = sharedPref.getInt("USER_GENDER", 0)
        val dob = sharedPref.getString("USER_DOB", "")
        val nationality = sharedPref.getString("USER_NATIONALITY", "")
        val mobile = sharedPref.getString("USER_MOBILE", "")
        val city = sharedPref.getString("USER_CITY", "")
        val latitude = sharedPref.getString("USER_LOCATION_LATITUDE", "")
        val longitude = sharedPref.getString("USER_LOCATION_LONGITUDE", "")
        val phoneNumberVerified = sharedPref.getBoolean("phoneNumberVerified", false)
        val passportStatus =
            sharedPref.getString("passportStatus", "N")
        val friendsFamilyListCount =
            sharedPref.getString("FRIENDS_FAMILY_LIST_COUNT", "0")
        val advertisingID = sharedPref.getString("ads_id", "")
        val countryCode = sharedPref.getString("user_ip_country", "")
        val locale = sharedPref.getString("locale", "en-GB")
        val walletId = sharedPref.getString("ss_wallet_id", "")

        // Logged-in users get the full identity profile; guests get only region, locale,
        // advertising ID, push opt-in, city and coordinates, with no Identity.
        if (AnalyticsWrapper.bridgeHolder.bridge?.isLoggedIn() == true) {
            profile["Identity"] = ssoUserId
            profile["airasia member ID"] = loyalty
            // First and last names are joined by a space, e.g. "A" and "B" give "A B"; two empty
            // names leave a single space.
            profile["Name"] = "$fName $lName"
            profile["First Name"] = fName
            profile["Last Name"] = lName
            profile["Email"] = pEmail
            // A plus sign is prefixed to the stored value, e.g. "123" becomes "+123", and an empty
            // value becomes just "+".
            profile["Phone"] = "+$mobile"
            profile["Gender"] = if (gender == 0) "male" else "female"
            // Date of birth is stored as ddMMyyyy
            val dobFormat: DateFormat = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
            // An empty or unparsable DOB is logged and stored as null, so the rest of the profile
            // is still sent.
            val dobDate: Date? = try {
                dobFormat.parse(dob.toString())
            } catch (e: ParseException) {
                Timber.d("ConstantHelper, dateForDayMonthYearNoSpace(String), ParseException: ${e.message}")
                null
            }
            profile["DOB"] = dobDate
            profile["Country / Region"] = countryCode
            profile["Language & Culture Code"] = locale
            profile["GAID"] = advertisingID
            // For logged-in users, email and push opt-in are always sent as "Y"; guest profiles
            // carry no email flag.
            profile["Email - Opt-in / Opt-out"] = "Y"
            profile["Push - Opt-in / Opt-out"] = "Y"
            profile["Nationality"] = nationality
            profile["City"] = city
            profile["Latitude"] = latitude
            profile["Longitude"] = longitude
            profile["Mobile Number Verification Status"] =
                if (phoneNumberVerified) "Verified" else "Not Verified"
            profile["Passport Details Status"] = passportStatus
            profile["Friends & Family List Count"] = friendsFamilyListCount
            // Any non-empty stored wallet ID gives "Yes"; an empty or null one gives "No".
            profile["pocketactivation"] =
                if (walletId != null && walletId.isNotEmpty()) "Yes" else "No"
        } else {
            profile["Country / Region"] = countryCode
            profile["Language & Culture Code"] = locale
            profile["GAID"] = advertisingID
            profile["Push - Opt-in / Opt-out"] = "Y"
            profile["City"] = city
            profile["Latitude"] = latitude
            profile["Longitude"] = longitude
        }

        Timber.d("CleverTap: $profile")

        // Login state is checked again here: logged-in profiles, which carry Identity, go to
        // onUserLogin, and guest profiles go to pushProfile.
        if (AnalyticsWrapper.bridgeHolder.bridge?.isLoggedIn() == true) {
            getDefaultInstance(applicationContext)?.onUserLogin(profile)
        } else {
            getDefaultInstance(applicationContext)?.pushProfile(profile)
        }
    }

    @JvmStatic
    fun sendFcmRegID(fcmRegId: String?) {
        // The second argument is true, so the token is registered rather than unregistered; a null
        // id is passed on unchanged.
        getDefaultInstance(applicationContext)?.pushFcmRegistrationId(fcmRegId, true)
    }

    @JvmStatic
    fun sendPushImpression(bundle: Bundle?) {
        Timber.d("####sendPushImpression is triggered")
        // The bundle is forwarded unchanged, null included, to record the notification as viewed.
        getDefaultInstance(applicationContext)?.pushNotificationViewedEvent(bundle)
    }

    @JvmStatic
    fun sendNotificationClickedEvent(intent: Intent) {
        Timber.d("####sendNotificationClickedEvent is triggered")

        getDefaultInstance(applicationContext)?.let {
            val extras = intent.extras
            // The payload is read from the "remoteData" bundle extra; missing extras or a missing
            // bundle pass null to the click event.
            val bundle = extras?.getBundle("remoteData")
            it.pushNotificationClickedEvent(bundle)
        }

    }

    @JvmStatic
    fun clearPrefs(cleverTapAccountId: String) {

        val defaultInstance = getDefaultInstance(applicationContext)
        // The preference file name joins the account ID and the current CleverTap ID; with no
        // instance, the last part is the text "null".
        val sp = "WizRocket_ARP:$cleverTapAccountId:${defaultInstance?.cleverTapID}"
        // clear().apply() removes every key in that file and writes the change asynchronously.
        applicationContext.getSharedPreferences(sp, Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun getCleverTapId(context: Context): String {
        // Returns an empty string when no instance is available, so callers never receive null.
        return getDefaultInstance(context)?.cleverTapID ?: ""
    }

    fun initInboxAndListener(inboxListener: CTInboxListener?) {

        // The listener is set before initializeInbox so it is already attached when initialization
        // starts.
        getDefaultInstance(applicationContext)?.setCTNotificationInboxListener(inboxListener)
        getDefaultInstance(applicationContext)?.initializeInbox()

        // The counts are only logged here; nothing is returned.
        Timber.d("CLEVERTAP showInbox. total message count: %s", getDefaultInstance(applicationContext)?.inboxMessageCount)
        Timber.d(
            "CLEVERTAP showInbox. total unread message count: %s",
            getDefaultInstance(applicationContext)?.inboxMessageUnreadCount
        )
    }

    @JvmStatic
    fun showInbox() {
        // -1 marks a missing instance and, like a count of 0, falls into the read branch.
        val unreadCount = getDefaultInstance(applicationContext)?.inboxMessageUnreadCount ?: -1
        if (unreadCount <= 0) {
            analyticsWrapperLazy.value.showInboxRead()
        } else {
            analyticsWrapperLazy.value.showInboxUnread()
        }

        getDefaultInstance(applicationContext)?.let {

            // The style is built from fixed hex colours and localized strings; the first tab is
            // titled from R.string.all, followed by the updates and promotions tabs.
            val styleConfig = CTInboxStyleConfig()
            styleConfig.backButtonColor = "#4C4C50"
            styleConfig.setNavBarTitleColor("#4C4C50")
            styleConfig.navBarTitle = applicationContext.getString(R.string.notification_title)
            styleConfig.navBarColor = "#FFFFFF"
            styleConfig.inboxBackgroundColor = "#FFFFFF"
            styleConfig.setTabs(
                arrayListOf(
                    applicationContext.getString(R.string.updates_title),
                    applicationContext.getString(R.string.promotions_title)
                )
            )
            styleConfig.tabBackgroundColor = "#FFFFFF"
            styleConfig.selectedTabColor = "#212124"
            styleConfig.selectedTabIndicatorColor = "#023C40"
            styleConfig.unselectedTabColor = "#75767A"
            styleConfig.firstTabTitle = applicationContext.getString(R.string.all)
            styleConfig.noMessageViewText = applicationContext.getString(R.string.no_message_view_text)

            it.showAppInbox(styleConfig)
        }

        // The screen view is tracked even when there is no instance and no inbox is shown.
        analyticsWrapperLazy.value.trackNotificationInboxScreenView()
    }

    @JvmStatic
    fun createNotificationChannel(
        channelId: String?,
        channelName: String?,
        channelDescription: String?,
        importance: Int?,
        groupId: String?,
        sound: String?
    ) {
        // A null importance falls back to IMPORTANCE_DEFAULT, and the true argument enables the
        // channel badge.
        CleverTapAPI.createNotificationChannel(
            applicationContext,
            channelId,
            channelName,
            channelDescription,
            importance ?: NotificationManager.IMPORTANCE_DEFAULT,
            groupId,
            true,
            sound
        )
    }

    @JvmStatic
    fun registerCleverTap(application: Application?) {
        // Registers CleverTap's activity lifecycle tracking for the given application.
        ActivityLifecycleCallback.register(application)
    }


    fun updateLocation(location: Location?) {
        // A null location is passed to setLocation unchanged.
        getDefaultInstance(applicationContext)?.setLocation(location)
    }

    /**
     * Inbox related
     */

    fun getNotificationUnreadCount(): Int {
        // Calls CleverTapAPI.getDefaultInstance directly instead of the cached field, and returns
        // 0 when there is no instance.
        return CleverTapAPI.getDefaultInstance(applicationContext)?.inboxMessageUnreadCount ?: 0
    }

    fun hasNotification(): Boolean {
        // True only for a positive unread count; a missing instance counts as 0.
        return (CleverTapAPI.getDefaultInstance(applicationContext)?.inboxMessageUnreadCount ?: 0) > 0
    }


    fun getSignUpMap(): MutableMap<String, Any?> {
        // Six result flags, each "N", in a new mutable map, so callers can change one before
        // sending.
        val signUpMap = HashMap<String, Any?>()
        signUpMap["Email Signup Successful"] = "N"
        signUpMap["Facebook Signup Successful"] = "N"
        signUpMap["Google Signup Successful"] = "N"
        signUpMap["WeChat Signup Successful"] = "N"
        signUpMap["Apple ID Successful"] = "N"
        signUpMap["Signup Failed"] = "N"
        return signUpMap
    }


}
