/*
 * Implements IPreferenceHelper on one SharedPreferences instance, mapping each property to a fixed
 * key and each value type to the matching editor call. Writes go through three helpers: a commit
 * extension that writes synchronously, and a set operator and a top-level set function that both
 * apply asynchronously; all three send a null through the String branch, which removes the key.
 * Reads go through four near-identical readers that return null for a missing string and -1, -1f,
 * -1L or false for the other types. Many keys appear twice, as a constant in the getter and a
 * literal in the setter, so a rename must change both.
 */
package com.lannotix.core.utils.prefrences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.lannotix.core.utils.SsoManager
import kotlin.reflect.KClass
import org.json.JSONObject

// Writes the value synchronously; only String, Int, Boolean, Float and Long are supported

private fun SharedPreferences.commit(key: String, value: Any?) {
    // The when picks the put call by runtime type; String? comes first and also matches null, so a
    // null of any declared type, such as a null Long, becomes putString(key, null), which removes
    // the key.
    val editor = edit()
    when (value) {
        is String? -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    // commit blocks until the write reaches disk and returns whether it succeeded; that result is
    // not used here.
    editor.commit()
}

// Writes the value asynchronously; only String, Int, Boolean, Float and Long are supported

private operator fun SharedPreferences.set(key: String, value: Any?) {
    // Same type mapping as commit, but the androidx edit block applies by default: the new value
    // is visible to reads at once and reaches disk later.
    when (value) {
        is String? -> edit { putString(key, value) }
        is Int -> edit { putInt(key, value) }
        is Boolean -> edit { putBoolean(key, value) }
        is Float -> edit { putFloat(key, value) }
        is Long -> edit { putLong(key, value) }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}


/**
 * Key names; several setters below repeat them as string literals, so both sides must change
 * together.
 */
private const val KEY_C2DM_REGISTERID = "c2dm_registerid"

private const val KEY_USER_CUSTID = "USER_CUSTID"

private const val KEY_USER_CREATED_BY_SOCIAL = "USER_CREATED_BY_SOCIAL"

private const val KEY_CUSTOMER_360_TOKEN = "customer_360_token"

private const val KEY_DOB = "dob"

private const val CHAT_AVATAR_SIZE = "CHAT_AVATAR_SIZE"

private const val FONT_SIZE = "FONT_SIZE"

private const val FONT_STYLE = "FONT_STYLE"

/**
 * Holds an Int app version despite its is_ name; see setCacheClearVersion and cacheClearedVersion.
 */
private const val PREF_CACHE_CLEARED = "is_cache_cleared"

//Credolab

private const val CREDOLAB_UPLOAD_INFO_TIME = "credolab_upload_info_time"

/**
 * Also blanked by clearSessionTicketBooking and removed by clearUserInfo.
 */
private const val JWT_TOKEN = "jwt_token"

/**
 * Read by bounceJWTToken; nothing in this class writes it, and clearUserInfo removes it.
 */
private const val KEY_BOUNCE_JWT_TOKEN = "bounce_jwt_token"

/**
 * Read by countryCode only while debug mode is off; its setter writes the same literal.
 */
private const val USER_LOC_COUNTRY = "user_loc_country"

/**
 * Read by countryName only while debug mode is off.
 */
private const val USER_IP_COUNTRY = "user_ip_country"


// Writes a single value into the given preferences, picking the editor call by the value's type.

// Same JVM signature as the set extension above: a name of its own on the JVM.
@JvmName("applyValue")
private fun set(sharedPreferences: SharedPreferences, key: String, value: Any?) {
    // A fresh editor per call; the put and apply share it through with, so nothing is stored
    // before apply runs.
    with(sharedPreferences.edit()) {
        when (value) {
            is String? -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // apply returns at once; a read right after sees the new value, but the disk write
        // finishes later.
        apply()
    }
}



/**
 * Takes the store from its caller and never creates or clears the whole file; open, with open
 * credit-card token methods, so a subclass can replace those.
 */
open class PreferenceHelper(
    @JvmField val sharedPreferences: SharedPreferences
) : IPreferenceHelper {

    /**
     * The same object as sharedPreferences under a second name; getters use both, so they must
     * stay one instance.
     */
    @JvmField
    val preferences: SharedPreferences = sharedPreferences

    /**
     * The public constants can serve other classes as key names; the private ones only serve
     * getters in this class.
     */
    companion object {
        const val DASHBOARD_SESSION_ID: String = "dashboard_session_id"
        const val E_TAG: String = "e_tag"
        const val DESTINATION_CITY_FROM_HISTORY = "destination_city_from_history"
        const val DATA_VISOR_TOKEN = "data_visor_token"
        const val SCREEN_HEIGHT = "screenHeight"
        const val SCREEN_WIDTH = "screenWidth"

        // FACES - Facial recognition Integration
        const val FACES_ID = "faces_id"
        const val FACE_QR_CODE = "faceQRCode"
        const val FACES_TOKEN = "faces_token"
        const val FACES_PROFILE_VERIFIED = "faces_profile_verified"

        const val DIALING_CODE = "DIALING_CODE"
        const val FIRST_TIME_OPEN = "FIRST_TIME_OPEN"
        const val GEOIP = "geolocation"
        const val GEOIP_COUNTRY = "GeoIpCountryCode"
        const val ALLOWED_GAME_SNACKS_PERMISSION = "allowed_game_snacks_permission"

        private const val RECENT_BOOKINGS_SEARCHED:String= "recent_bookings_searched"
        private const val RECENT_NAME_SEARCHED:String= "recent_names_searched"
        private const val RECENT_PNR_SEARCHED:String= "recent_pnrs_searched"
        private const val SELECTED_USER_COUNTRY: String = "selected_user_country"
        private const val SELECTED_USER_LOCATION: String = "selected_user_loc"
        private const val SIGNUP_MODEL : String = "signup_model"
        private const val USER_FNAME: String = "USER_FNAME"
        private const val USER_CITY: String = "USER_CITY"
        private const val USER_DIAL_CODE: String = "USER_DIAL_CODE"
        private const val USER_CURRENCY: String = "currencyPrefer"
      
        private const val USER_BIG_POINTS: String = "user_big_points"
        private const val USER_GA_CLIENT_ID: String = "user_ga_client_id"
        private const val TODAK_STUDIO_CONSENT: String = "allow_todak_studio_consent"
        private const val TEMP_SS_WALLET_ID: String = "temp_ss_wallet_id"
        private const val SHOW_ACCOUNT_DELETION_SURVEY: String = "SHOW_ACCOUNT_DELETION_SURVEY"
        private const val UNLIMITED_DEALS_COUNTRY: String = "unlimited_deals_country_code"



    }

    override var firstTimeOpen: Boolean
        get() = preferences.getValue<Boolean>(FIRST_TIME_OPEN) ?: false

        set(firstTimeOpen) {
            // The literal equals FIRST_TIME_OPEN, which the getter reads.
            preferences.set("FIRST_TIME_OPEN", firstTimeOpen)
        }

    /**
     * Hands out the backing store itself, so writes through it bypass the type rules of the
     * helpers here.
     */
    override val sharedPreference: SharedPreferences
        get() {
            return preferences
        }

    /**
     * Null when never stored, since the String reader passes a null default.
     */
    override val userLocationTimestamp: String?
        get() = get<String>("user_loc_timestamp")

    override fun setUserLocationTimestamp(timestamp: String) {
        preferences.set("user_loc_timestamp", timestamp)
    }

    override var userLocationLatitude: String
        get() = get<String>("USER_LOCATION_LATITUDE") ?: ""
        set(latitude) {
            preferences.set("USER_LOCATION_LATITUDE", latitude)
        }

    override var userLocationLongitude: String
        get() = get<String>("USER_LOCATION_LONGITUDE") ?: ""
        set(longitude) {
            preferences.set("USER_LOCATION_LONGITUDE", longitude)
        }

    /**
     * Stored with putInt, so this key must never be written as another type or getInt throws
     * ClassCastException.
     */
    override var userGender: Int
        get() = get<Int>("USER_GENDER") ?: 0
        set(gender) {
            preferences.set("USER_GENDER", gender)
        }

    override val userLoyalty: String?
        get() = get<String>("USER_LOYALTY_ID")

    override fun setUserLoyalty(loyaltyId: String) {
        preferences.set("USER_LOYALTY_ID", loyaltyId)
    }

    override var userNationality: String
        get() = get<String>("USER_NATIONALITY") ?: ""
        set(nationality) {
            preferences.set("USER_NATIONALITY", nationality)
        }

    /**
     * commit, not apply: the token is on disk before this returns, at the cost of blocking the
     * calling thread.
     */
    override fun setRefreshToken(refreshToken: String) {
        preferences.commit("refresh_token", refreshToken)
    }

    override fun setUsername(username: String) {
        preferences.set("USER_NAME", username)
    }

    /**
     * A null first name removes the first_name key instead of storing text.
     */
    override fun setFirstName(firstName: String?) {
        preferences.set("first_name", firstName)
    }

    override fun setLastName(lastName: String?) {
        preferences.set("last_name", lastName)
    }

    override fun setUserDob(dob: String) {
        preferences.set("USER_DOB", dob)
    }

    override fun setUserPassportCountry(value: String) {
        preferences.set("USER_PASSPORT_COUNTRY", value)
    }

    override fun setUserPassportDate(value: String) {
        preferences.set("USER_PASSPORT_DATE", value)
    }

    override fun setUserPassport(value: String) {
        preferences.set("USER_PASSPORT", value)
    }

    override fun setUserFnFCount(value: String) {
        preferences.set("FRIENDS_FAMILY_LIST_COUNT", value)
    }

    override fun setUserPassportStatus(value: String) {
        preferences.set("passportStatus", value)
    }

    /**
     * Same key as setEmergencyFirstName further down; whichever runs last wins.
     */
    override fun setUserEmergencyFirstName(userEmergencyFirstName: String) {
        preferences.set("USER_EMERGENCY_FNAME", userEmergencyFirstName)
    }

    /**
     * Same key as setEmergencyLastName further down; whichever runs last wins.
     */
    override fun setUserEmergencyLastName(userEmergencyLastName: String) {
        preferences.set("USER_EMERGENCY_LNAME", userEmergencyLastName)
    }

    override var countryCode: String
        get() {
            // Example: with debug_mode true and debug_user_country_code "SG", this returns "SG"
            // whatever user_loc_country holds; the setter always writes user_loc_country, so
            // turning debug off brings the stored value back.
            return if (!isDebugModeEnabled)
                get<String>(USER_LOC_COUNTRY) ?: ""
            else {
                getDebugUserCountryCode()
            }
        }

        set(code) =
            set(preferences, "user_loc_country", code)

    /**
     * USER_COUNTRYCODE is a separate key from the user_loc_country behind countryCode; the USER_
     * prefix also makes clearUserInfo remove it.
     */
    override fun setUserCountryCode(code: String) {
        preferences.set("USER_COUNTRYCODE", code)
    }

    override var signUpModel: String
        get() {
            // Falls back to "" when no model is stored.
            return getSharedPreferenceManager(String::class, SIGNUP_MODEL) as? String ?: ""
        }
        set(signUpModel) {
            preferences.set("signup_model", signUpModel)
        }

    /**
     * Null until some code writes bounce_jwt_token through the raw store.
     */
    override val bounceJWTToken: String?
        get() {
            return get<String>(KEY_BOUNCE_JWT_TOKEN)
        }

    /**
     * The getter reads through JWT_TOKEN, the setter through the equal literal.
     */
    override var bookingJwtToken: String
        get() = get<String>(JWT_TOKEN) ?: ""

        set(jwtToken) =
            set(preferences, "jwt_token", jwtToken)

    override var checkInJwtToken: String
        get() {
            return get<String>("check_in_jwt_token") ?: ""
        }

        set(checkInJwtToken) =
            set(preferences, "check_in_jwt_token", checkInJwtToken)

    override var autoCheckInJwtToken: String
        get() = get<String>("auto_check_in_jwt_token") ?: ""
        set(autoCheckInJwtToken) =
            set(preferences, "auto_check_in_jwt_token", autoCheckInJwtToken)

    override var accountJWTToken: String
        get() = get<String>("account_jwt_token") ?: ""
        set(accountJwtToken) =
            set(preferences, "account_jwt_token", accountJwtToken)

    /**
     * Setting null removes the key, and the getter then returns null.
     */
    override var radioAuthToken: String?
        get() = get<String>("radio_auth_token")
        set(radioAuthToken) =
            set(preferences, "radio_auth_token", radioAuthToken)

    override val isNativeUITestMode: Boolean
        get() =
            getPreferenceValue<Boolean>(preferences, "native_ui_test_mode") ?: false

    override var telteZoCountryCode: String
        get() {
            // Example: with no unlimited_deals_country_code stored and countryCode "TH", this
            // returns "TH"; once a code is stored, that code wins even in debug mode.
            val countryCode = getSharedPreferenceManager(String::class, UNLIMITED_DEALS_COUNTRY) as? String
            return countryCode ?: this.countryCode
        }

        set(code) {
            preferences.set("unlimited_deals_country_code", code)
        }

    /**
     * Synchronous like setRefreshToken; getUserId reads the same user_id key.
     */
    override fun setSsoUserId(userId: String) {
        preferences.commit("user_id", userId)
    }

    override fun setC2dmId(c2dmId: String) =
        set(preferences, "c2dm_registerid", c2dmId)

    override fun setAAPocketOpened(isShown: Boolean) =
        set(preferences, "pocket_opened", isShown)

    /**
     * Reads the key setAAPocketOpened writes, with false when it was never set.
     */
    override val isAAPocketOpened: Boolean
        get() = get<Boolean>("pocket_opened") ?: false

    override val isRNScreen: Boolean?
        get() =
            getPreferenceValue<Boolean>(preferences, "is_rn_screen")

    override fun setIsRNScreen(isRnScreen: Boolean) {
        preferences.set("is_rn_screen", isRnScreen)
    }

    override var xcstraceId: String
        get() = get<String>("xcs_trace_id") ?: ""
        set(xcstraceId) {
            preferences.set("xcs_trace_id", xcstraceId)
        }

    override fun setUserLocationDebug(countryCode: String) {
        preferences.set("debug_user_country_code", countryCode)
    }

    /**
     * Both sides use the same literal key, so the getter and setter cannot drift apart through a
     * constant.
     */
    override var isPhoneVerificationRequired: Boolean
        get() =
            getPreferenceValue<Boolean>(preferences, "is_phone_number_verification_required") ?: false

        set(isRequired) {
            preferences.set("is_phone_number_verification_required", isRequired)
        }

    override var loginType: String
        get() = get<String>("USER_LOGIN_TYPE") ?: ""
        set(social) {
            preferences.set("USER_LOGIN_TYPE", social)
        }

    override var isEnabledReadReceipt: Boolean
        get() = get<Boolean>("ENABLE_READ_RECEIPT") ?: false
        set(enabled) {
            preferences.set("ENABLE_READ_RECEIPT", enabled)
        }

    override var isCombineAccountsDialogDisplayed: Boolean
        get() = get<Boolean>("combine_account_dialog_displayed") ?: false
        set(isShown) =
            set(preferences, "combine_account_dialog_displayed", isShown)

    override fun setSsoTicket(ticket: String) {
        preferences.set("SSO_TICKET", ticket)
    }

    override fun setFirstLogin(firstLogin: Boolean) {
        preferences.set("FIRST_LOGIN", firstLogin)
    }

    override var isUserDeniedLocationPermission: Boolean
        get() =
            getPreferenceValue<Boolean>(preferences, "user_denied_location_access") ?: false

        set(isDenied) {
            preferences.set("user_denied_location_access", isDenied)
        }

    /**
     * The key literal is may_be_later; any other code reading it must use the same spelling.
     */
    override var maybeLaterLocationPermissionFlag: Boolean
        get() = get<Boolean>("may_be_later") ?: false
        set(flag) {
            preferences.set("may_be_later", flag)
        }

    override var isHomepageToolTipShown: Boolean
        get() = get<Boolean>("homepage_tooltip_shown") ?: false
        set(shown) {
            preferences.set("homepage_tooltip_shown", shown)
        }

    override var isHorizontalListOnboardingAnimationCompleted: Boolean
        get() = get<Boolean>("horizontal_list_onboarding_completed") ?: false
        set(completed) {
            preferences.set("horizontal_list_onboarding_completed", completed)
        }

    /**
     * FACE_QR_CODE equals the faceQRCode literal the setter writes.
     */
    override val faceQrCode: String?
        get() = preferences.getValue(FACE_QR_CODE)

    override fun setFaceQrCode(faceQrCode: String) {
        preferences.set("faceQRCode", faceQrCode)
    }

    override var geoCountryCode: String
        get() = preferences.getValue(GEOIP_COUNTRY) ?: ""

        set(geoCountryCode) {
            preferences.set("GeoIpCountryCode", geoCountryCode)
        }

    override var facesToken: String
        get() = preferences.getValue(FACES_TOKEN) ?: ""

        set(token) {
            preferences.set("faces_token", token)
        }

    /**
     * Read-only here; nothing in this class writes data_visor_token.
     */
    override val dataVisorToken: String
        get() = preferences.getValue(DATA_VISOR_TOKEN) ?: ""

    override var phoneNumber: String
        get() = get<String>("PHONE_NUMBER") ?: ""
        set(phoneNumber) {
            preferences.set("PHONE_NUMBER", phoneNumber)
        }

    override var phoneNumberWithoutDial: String
        get() = get<String>("USER_PHONE_WITHOUT_DIALING") ?: ""
        set(number) {
            preferences.set("USER_PHONE_WITHOUT_DIALING", number)
        }

    override var userDialCode: String?
        get() {
            // Null when no dial code is stored, unlike dialingCode, which reads a different key
            // and gives "".
            return getSharedPreferenceManager(String::class, USER_DIAL_CODE) as? String
        }

        set(daileCode) {
            preferences.set("USER_DIAL_CODE", daileCode)
        }

    override var dialingCode: String
        get() = preferences.getValue(DIALING_CODE) ?: ""

        set(dialingCode) =
            set(preferences, "DIALING_CODE", dialingCode)

    /**
     * Null until a location is picked; setting null removes the key again.
     */
    override var selectedUserLocation: String?
        get() {
            return getSharedPreferenceManager(String::class, SELECTED_USER_LOCATION) as? String
        }
        set(location) {
            preferences.set("selected_user_loc", location)
        }

    override var selectedUserCountryCode: String?
        get() {
            return getSharedPreferenceManager(String::class, SELECTED_USER_COUNTRY) as? String
        }

        set(location) {
            preferences.set("selected_user_country", location)
        }

    override var briraZoSdkTestingEnv: String
        get() = get<String>("brirazo_sdk_testing_env") ?: ""
        set(env) =
            set(preferences, "brirazo_sdk_testing_env", env)

    override var geolocation: String
        get() = preferences.getValue(GEOIP) ?: ""


        set(geolocation) {
            preferences.set("geolocation", geolocation)
        }

    override var dashboardSessionId: String
        get() = preferences.getValue(DASHBOARD_SESSION_ID) ?: ""

        set(id) =
            set(preferences, "dashboard_session_id", id)

    override var facesId: String
        get() = preferences.getValue(FACES_ID) ?: ""

        set(faceId) {
            preferences.set("faces_id", faceId)
        }

    override var tempWalletID: String
        get() {
            // Reads with "" for a missing id; the setter commits, so the id is on disk before it
            // returns.
            return getSharedPreferenceManager(String::class, TEMP_SS_WALLET_ID) as? String ?: ""
        }

        set(walletID) {
            preferences.commit("temp_ss_wallet_id", walletID)
        }

    override var walletId: String
        get() = get<String>("ss_wallet_id") ?: ""
        set(walletId) {
            // Committed synchronously, like the temporary id above.
            preferences.commit("ss_wallet_id", walletId)
        }

    override var walletETag: String
        get() = get<String>("wallet_e_tag") ?: ""
        set(eTag) {
            preferences.set("wallet_e_tag", eTag)
        }

    override var walletLastModifiedDate: String
        get() = get<String>("wallet_last_modified_date") ?: ""
        set(lastModifiedDate) {
            preferences.set("wallet_last_modified_date", lastModifiedDate)
        }

    override var walletXcsTraceId: String
        get() = get<String>("wallet_xcs_trace_id") ?: ""
        set(xcsTraceId) {
            preferences.set("wallet_xcs_trace_id", xcsTraceId)
        }

    override var lastModifiedDate: String
        get() = get<String>("last_modified_date") ?: ""
        set(lastModifiedDate) {
            preferences.set("last_modified_date", lastModifiedDate)
        }

    override var eTag: String
        get() = preferences.getValue(E_TAG) ?: ""

        set(eTag) {
            preferences.set("e_tag", eTag)
        }

    override var bigMemberId: String
        get() = get<String>("USER_BIG_MEMBER_ID") ?: ""
        set(memberId) =
            set(preferences, "USER_BIG_MEMBER_ID", memberId)

    /**
     * Writes USER_BIGMEM_ID, not the USER_BIG_MEMBER_ID that bigMemberId uses.
     */
    override fun setBigId(bigId: String) =
        set(preferences, "USER_BIGMEM_ID", bigId)

    override var userFirstName: String
        get() {
            return getSharedPreferenceManager(String::class, USER_FNAME) as? String ?: ""
        }
        set(firstName) {
            preferences.set("USER_FNAME", firstName)
        }

    override var userLastName: String
        get() = get<String>("USER_LNAME") ?: ""
        set(lastName) {
            preferences.set("USER_LNAME", lastName)
        }

    override var userLocation: String
        get() = get<String>("user_loc") ?: ""
        set(location) {
            preferences.set("user_loc", location)
        }

    override var userBigPoints: Int
        get() {
            // Goes through the KClass reader, which passes -1 as the getInt default.
            return getSharedPreferenceManager(Int::class, USER_BIG_POINTS) as? Int ?: 0
        }

        set(points) {
            preferences.set("user_big_points", points)
        }

    override var brirazoId: String
        get() = get<String>("brirazo_id") ?: ""
        set(brirazoId) =
            set(preferences, "brirazo_id", brirazoId)

    override var userCurrency: String
        get() {
            // The key is currencyPrefer, not a USER_ name, so clearUserInfo keeps the currency.
            return getSharedPreferenceManager(String::class, USER_CURRENCY) as? String ?: ""
        }
   
        set(currencyName) {
            preferences.set("currencyPrefer", currencyName)
        }

    override var userGAClientId: String
        get() {
            return getSharedPreferenceManager(String::class, USER_GA_CLIENT_ID) as? String ?: ""
        }



        set(clientId) {
            preferences.set("user_ga_client_id", clientId)
        }

    override var chatFontSize: String
        get() {
            return get<String>(FONT_SIZE) ?: ""
        }

        set(fontSize) =
            set(preferences, "FONT_SIZE", fontSize)

    override var chatFontStyle: String
        get() {
            return get<String>(FONT_STYLE) ?: ""
        }

        set(fontStyle) =
            set(preferences, "FONT_STYLE", fontStyle)

    override var chatAvatarSize: String
        get() {
            return get<String>(CHAT_AVATAR_SIZE) ?: ""
        }

        set(avatarSize) =
            set(preferences, "CHAT_AVATAR_SIZE", avatarSize)

    override var accountAvtar: String
        get() = get<String>("account_avtar") ?: ""
        set(image) =
            set(preferences, "account_avtar", image)

    override var showAccountDeletionSurvey: Boolean
        get() {
            // The reader returns false for a missing key, so the survey stays off until set true.
            return getSharedPreferenceManager(
                Boolean::class,
                SHOW_ACCOUNT_DELETION_SURVEY
            ) as? Boolean ?: false
        }




        set(show) {
            preferences.set("SHOW_ACCOUNT_DELETION_SURVEY", show)
        }

    override var isOnboardingCompleted: Boolean
        get() =
            getPreferenceValue<Boolean>(preferences, "is_onboarding_completed") ?: false

        set(completed) {
            preferences.set("is_onboarding_completed", completed)
        }

    /**
     * A null icon removes app_icon_v1, after which appIcon reads "".
     */
    override fun setAppIcon(appIcon: String?) =
        set(preferences, "app_icon_v1", appIcon)

    /**
     * Reads the raw store with true as default, so a fresh install is assumed until false is
     * stored.
     */
    override val isFreshAppInstall: Boolean
        get() =
            preferences.getBoolean("FRESH_APP_INSTALL", true)

    /**
     * The getter uses the KEY_ constant, the setter the equal literal.
     */
    override var createdBySocial: String
        get() = get<String>(KEY_USER_CREATED_BY_SOCIAL) ?: ""

        set(social) =
            set(preferences, "USER_CREATED_BY_SOCIAL", social)

    override var personalEmail: String
        get() = get<String>("USER_PERSONALEMAIL") ?: ""
        set(email) {
            preferences.set("USER_PERSONALEMAIL", email)
        }

    override val DOB: String
        get() {
            return get<String>(KEY_DOB) ?: ""
        }

    override var countryName: String
        get() {
            // In debug mode this returns the debug country code, the same value countryCode
            // returns, not a name.
            return if (!isDebugModeEnabled)
                get<String>(USER_IP_COUNTRY) ?: ""
            else {
                getDebugUserCountryCode()
            }
        }

        set(countryName) =
            set(preferences, "user_ip_country", countryName)

    override var isEnabledOtpFromSsoPublic: Boolean
        get() = get<Boolean>("ENABLED_OTP_FROM_SSO_PUBLIC") ?: false
        set(enabled) {
            preferences.set("ENABLED_OTP_FROM_SSO_PUBLIC", enabled)
        }

    override fun setEnabledOtpFromSsoUser(enabled: Boolean) {
        preferences.set("ENABLED_OTP_FROM_SSO_USER", enabled)
    }

    override fun updateRecentNameSearchedList(names: String) {
        // Replaces the whole stored list with the given string.
        preferences.set("recent_names_searched", names)
    }

    override fun updateRecentPnrSearchedList(pnrs: String) {
        preferences.set("recent_pnrs_searched", pnrs)
    }

    override fun updateRecentBookingSearched(jsonString: String) {
        preferences.set("recent_bookings_searched", jsonString)
    }

    override val customerId: String
        get() {
            return get<String>(KEY_USER_CUSTID) ?: ""
        }

    /**
     * A null id removes USER_CUSTID, after which customerId reads "".
     */
    override fun setCustomerId(customerId: String?) =
        set(preferences, "USER_CUSTID", customerId)

    override fun setDOB(dob: String?) =
        set(preferences, "dob", dob)

    override var userCity: String
        get() {
            return getSharedPreferenceManager(String::class, USER_CITY) as? String ?: ""
        }

        set(city) {
            preferences.set("USER_CITY", city)
        }

    override var userNearestAirport: String
        get() = get<String>("USER_NEAREST_AIRPORT") ?: ""
        set(airport) {
            preferences.set("USER_NEAREST_AIRPORT", airport)
        }

    override var userNearestAirportList: String
        get() = get<String>("USER_NEAREST_AIRPORT_LIST") ?: ""
        set(airport) {
            preferences.set("USER_NEAREST_AIRPORT_LIST", airport)
        }

    override var isUserPhoneNumberVerified: Boolean
        get() =
            getPreferenceValue<Boolean>(preferences, "phoneNumberVerified") ?: false

        set(isVerified) {
            preferences.set("phoneNumberVerified", isVerified)
        }

    override var isBypassFacesMatch: Boolean
        get() = get<Boolean>("isAllowFacesBypass") ?: false
        set(isAllowed) =
            set(preferences, "isAllowFacesBypass", isAllowed)

    override var isFacesCheckInPointToReg: Boolean
        get() = get<Boolean>("isFacesCheckinPointToReg") ?: false
        set(isAllowed) {
            preferences.set("isFacesCheckinPointToReg", isAllowed)
        }

    override var userPaxType: String
        get() = get<String>("user_pax_type") ?: ""
        set(paxType) {
            preferences.set("user_pax_type", paxType)
        }

    override fun setChatTutorialAcknowledged(b: Boolean) =
        set(preferences, "acknowledged_chat_tutorial", b)

    /**
     * Example: stored {"chat_tnc_a":true}; signed in as b, the getter finds no chat_tnc_b and
     * optBoolean gives false, while user a still reads true.
     */
    override var isChatTncAcknowledged: Boolean
        // The signed-in user's entry in the JSON object the setter keeps.
        get() = get<String>("acknowledged_chat_tnc")?.takeIf { it.isNotBlank() }
            ?.let { JSONObject(it).optBoolean("chat_tnc_${SsoManager.getUserId()}") } ?: false
        // Acknowledgements are kept per user inside one JSON object.
        set(b) {
            // Starts from the stored object so other users' entries survive; a missing or blank
            // value starts a new one. Stored text that is not a JSON object makes JSONObject throw
            // JSONException.
            val json = (getPreferenceValue<String>(preferences, "acknowledged_chat_tnc") ?: "").takeIf { it.isNotBlank() }?.let {
                JSONObject(it)
            } ?: JSONObject()
            // Read at write time, so the entry goes to whoever is signed in now; the getter must
            // see the same id to find it.
            val userId = SsoManager.getUserId()
            // put replaces this user's earlier entry, so each user holds one key; e.g.
            // {"chat_tnc_a":true} with user b setting false becomes
            // {"chat_tnc_a":true,"chat_tnc_b":false}.
            json.put("chat_tnc_$userId", b)
            set(preferences, "acknowledged_chat_tnc", json.toString())
        }

    override var gameSnacksTncAllowed: Boolean
        get() = preferences.getValue<Boolean>(ALLOWED_GAME_SNACKS_PERMISSION) ?: false

        set(isAllowed) {
            preferences.set("allowed_game_snacks_permission", isAllowed)
        }

    /**
     * Shares BOTTOM_NAV_COACHMARK with isBottomNavCoachMarkCoachMarkShown further down.
     */
    override fun setBottomNavCoachMarkShown(b: Boolean) =
        set(preferences, "BOTTOM_NAV_COACHMARK", b)

    override var isAccountCoachmarkShown: Boolean
        get() = get<Boolean>("IS_ACCOUNT_COACHMARK_SHOWN") ?: false
        set(b) =
            set(preferences, "IS_ACCOUNT_COACHMARK_SHOWN", b)

    override var isFirebaseRemoteConfigUpdated: Boolean
        get() = get<Boolean>("firebase_remote_config_updated") ?: false
        set(updated) {
            preferences.set("firebase_remote_config_updated", updated)
        }

    /**
     * Kept as an Int; the setter must keep writing an Int or getInt throws ClassCastException.
     */
    override var notificationBannerLastViewedVersion: Int
        get() = get<Int>("notification_last_viewed_version") ?: 0
        set(version) {
            preferences.set("notification_last_viewed_version", version)
        }

    override fun setNewFavouritesFlag(enabled: Boolean) {
        preferences.set("new_favourites_flag", enabled)
    }

    override var mobileNumber: String?
        get() = get<String>("USER_MOBILE")
        set(number) {
            preferences.set("USER_MOBILE", number)
        }

    override fun setUserLoyaltyTier(loyaltyTier: String) {
        preferences.set("USER_LOYALTY_TIER", loyaltyTier)
    }

    override fun setUserProfileNickname(nickname: String) {
        preferences.set("user_nickname", nickname)
    }

    override val userProfileNickname: String?
        get() = get<String>("user_nickname")

    override val isRNSocialAccountCoachmarkShown: Boolean
        get() =
            getPreferenceValue<Boolean>(preferences, "IS_RN_SOCIAL_ACCOUNT_COACHMARK_SHOWN") ?: false

    override fun setRNSocialAccountCoachmarkShown(shown: Boolean) {
        preferences.set("IS_RN_SOCIAL_ACCOUNT_COACHMARK_SHOWN", shown)
    }

    override fun setFaceNationality(faceNationality: String) {
        preferences.set("faceNationality", faceNationality)
    }

    override fun setDocType(docType: String) =
        set(preferences, "docType", docType)

    /**
     * Reads the raw store with 0L as default, so an unset or removed time gives 0.
     */
    override val credolabUploadInfoTime: Long
        get() {
            return sharedPreferences.getLong(CREDOLAB_UPLOAD_INFO_TIME, 0L)
        }

    /**
     * A null time goes through the String branch and removes the key, so credolabUploadInfoTime
     * then returns 0.
     */
    override fun setCredolabUploadInfoTime(time: Long?) =
        set(preferences, "credolab_upload_info_time", time)

    override val cacheClearedVersion: Int
        get() {
            return get<Int>(PREF_CACHE_CLEARED) ?: 0
        }

    /**
     * Stores the app version as an Int; cacheClearedVersion reads it back.
     */
    override fun setCacheClearVersion(clearCache: Int) =
        set(preferences, "is_cache_cleared", clearCache)

    override val applicationMode: String
        get() = get<String>("application_mode") ?: ""

    override fun setApplicationMode(applicationMode: String?) =
        set(preferences, "application_mode", applicationMode)

    override val appIcon: String
        get() = get<String>("app_icon_v1") ?: ""

    /**
     * Example: lobKey "flights" stores under lob_app_update_flights, which
     * getLobAppUpdate("flights") reads.
     */
    override fun setLobAppUpdate(lobKey: String, optionalUpdateVersion: String) {
        preferences.set(
            "lob_app_update_" + lobKey,
            optionalUpdateVersion
        )
    }

    override fun setEmergencyRelationship(relationship: String) {
        preferences.set("USER_EMERGENCY_RELATIONSHIP", relationship)
    }

    override fun setEmergencyFirstName(name: String) {
        // Same USER_EMERGENCY_FNAME key as setUserEmergencyFirstName.
        preferences.set("USER_EMERGENCY_FNAME", name)
    }

    override fun setEmergencyLastName(name: String) {
        // Same USER_EMERGENCY_LNAME key as setUserEmergencyLastName.
        preferences.set("USER_EMERGENCY_LNAME", name)
    }

    override fun setEmergencyContact(contact: String) {
        preferences.set("USER_EMERGENCY_CONTACT", contact)
    }

    override val todakStudioConsent: String?
        get() {
            // Null until updateTodakStudioConsent stores a JSON string.
            return getSharedPreferenceManager(String::class, TODAK_STUDIO_CONSENT) as? String
        }

    override fun updateTodakStudioConsent(jsonString: String) {
        preferences.set("allow_todak_studio_consent", jsonString)
    }

    override var customer360Token: String
        get() {
            return get<String>(KEY_CUSTOMER_360_TOKEN) ?: ""
        }

        set(customer360Token) =
            set(preferences, "customer_360_token", customer360Token)

    override var appsFlyerLink: String?
        get() = get<String>("appsflyer_uri")
        set(uri) =
            set(preferences, "appsflyer_uri", uri)

    override var facesIsVerified: Boolean
        get() = preferences.getValue<Boolean>(FACES_PROFILE_VERIFIED) ?: false

        set(verified) {
            preferences.set("faces_profile_verified", verified)
        }

    override var destinationFromLOBHistory: String
        get() = preferences.getValue(DESTINATION_CITY_FROM_HISTORY) ?: ""

        set(cityCode) =
            set(preferences, "destination_city_from_history", cityCode)

    override var originFromLOBHistory: String
        get() = get<String>("origin_city_from_history") ?: ""
        set(cityCode) {
            preferences.set("origin_city_from_history", cityCode)
        }

    override var LOBSearchHistory: String
        get() = get<String>("lobSearchHistory") ?: ""
        set(searchHistory) {
            preferences.set("lobSearchHistory", searchHistory)
        }

    override val deviceScreenHeight: Int
        get() = preferences.getValue<Int>(SCREEN_HEIGHT) ?: 0

    override val deviceScreenWidth: Int
        get() = preferences.getValue<Int>(SCREEN_WIDTH) ?: 0

    override val recentBookingSearched: String?
        get() {
            // Null when nothing is stored, unlike the two lists below, which give "".
            return getSharedPreferenceManager(String::class, RECENT_BOOKINGS_SEARCHED) as? String
        }

    override val recentNameSearchedList: String?
        get() {
            // getString with an "" default, so a missing list reads as "", not null.
            return preferences.getString(RECENT_NAME_SEARCHED, "")
        }

    override val recentPnrSearchedList: String?
        get() {
            return preferences.getString(RECENT_PNR_SEARCHED, "")
        }

    // The key is scoped per user by prefixing the user id
    override fun setPasskeyBottomSheetTime(seconds: Long, userId: String) {
        // Example: user id u7 gives the key u7PASSKEY_BOTTOM_SHEET_TIME; there is no separator
        // between id and suffix.
        preferences.set(userId + "PASSKEY_BOTTOM_SHEET_TIME", seconds)
    }

    override fun setPasskeyBottomSheetTimeHomepage(seconds: Long, userId: String) {
        // Same per-user key scheme with its own suffix, so the homepage time is kept apart from
        // the other one.
        preferences.set(userId + "PASSKEY_BOTTOM_SHEET_TIME_HOMEPAGE", seconds)
    }

    // Reads a stored value by its type; a missing string gives null,
    // other types give their fixed fallback (-1 or false).
    inline fun <reified T> get(key: String): T? {
        // Reified, so T is known at run time; a missing number reads as -1 and cannot be told
        // apart from a stored -1. A key stored as another type makes the typed getter throw
        // ClassCastException.
        return when (T::class) {
            String::class -> sharedPreferences.getString(key, null) as T?
            Int::class -> sharedPreferences.getInt(key, -1) as T?
            Boolean::class -> sharedPreferences.getBoolean(key, false) as T?
            Float::class -> sharedPreferences.getFloat(key, -1f) as T?
            Long::class -> sharedPreferences.getLong(key, -1L) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    override fun getC2dmId(): String {
        return get<String>(KEY_C2DM_REGISTERID) ?: ""
    }

    /**
     * Open so a subclass can change where the card token comes from; "" when unset.
     */
    open fun getCreditCardJwtToken(): String{
        return get<String>("creditCard_jwt_token") ?: ""
    }

    // Reads a value of the given type; missing keys yield null for strings and -1/false otherwise.
    @Suppress("UNCHECKED_CAST")
    private inline fun <T : Any> getSharedPreferenceManager(type: KClass<T>, key: String): T? {
        // The class arrives as a KClass value instead of a reified type; it is compared at run
        // time, and any other class throws.
        return when (type) {
            String::class -> preferences.getString(key, null) as T?
            Int::class -> preferences.getInt(key, -1) as T?
            Boolean::class -> preferences.getBoolean(key, false) as T?
            Float::class -> preferences.getFloat(key, -1.0f) as T?
            Long::class -> preferences.getLong(key, -1L) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    // Only a missing String key yields null; the other types fall back to -1 or false.
    private inline fun <reified T : Any> getPreferenceValue(
        sharedPreferences: SharedPreferences,
        key: String
    ): T? {
        // Same fallbacks as get, but it takes the store as a parameter; callers here pass
        // preferences.
        return when (T::class) {
            String::class -> sharedPreferences.getString(key, null) as T?
            Int::class -> sharedPreferences.getInt(key, -1) as T?
            Boolean::class -> sharedPreferences.getBoolean(key, false) as T?
            Float::class -> sharedPreferences.getFloat(key, -1f) as T?
            Long::class -> sharedPreferences.getLong(key, -1L) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Writes the key getCreditCardJwtToken reads; clearUserInfo removes it.
     */
    open fun setCreditCardJwtToken(jwtToken: String) =
        set(preferences, "creditCard_jwt_token", jwtToken)

    /**
     * Not in IPreferenceHelper, so only reachable through the class type; the USER_ prefix makes
     * clearUserInfo remove it.
     */
    fun setUserNationalId(value: String) {
        preferences.set("USER_NATIONAL_ID", value)
    }

    fun setUserNationalIdCountry(value: String) {
        preferences.set("USER_NATIONAL_ID_COUNTRY", value)
    }

    fun setUserNationalIdDate(value: String) {
        preferences.set("USER_NATIONAL_ID_DATE", value)
    }

    /**
     * Its key lacks the USER_ prefix, so clearUserInfo keeps it.
     */
    fun setSocialProfileAvatarUpdateTime(currentTimeMillis: Long) {
        preferences.set("SOCIAL_PROFILE_AVATAR_UPDATE_TIME", currentTimeMillis)
    }














    // Read the way piece 3's getters call it: same types and fallbacks as get().
    private inline fun <reified T> SharedPreferences.getValue(key: String): T? = when (T::class) {
        // An extension on the store, so getters call it as preferences.getValue with the key
        // constant.
        String::class -> getString(key, null) as T?
        Int::class -> getInt(key, -1) as T?
        Boolean::class -> getBoolean(key, false) as T?
        Float::class -> getFloat(key, -1f) as T?
        Long::class -> getLong(key, -1L) as T?
        else -> throw UnsupportedOperationException("Not yet implemented")
    }

    // The tokens that setCheckInJwtToken and setBookingJwtToken keep.
    override fun clearSessionTicketCheckIn() = preferences.set("check_in_jwt_token", "")

    /**
     * Writes "" rather than removing, so bookingJwtToken reads "" afterwards.
     */
    override fun clearSessionTicketBooking() = preferences.set(JWT_TOKEN, "")

    // The signed-in user's details: every USER_ key and the session tokens.
    override fun clearUserInfo() {
        // all.keys is read once, before the edit; the prefix check is case-sensitive, so
        // USER_FNAME and USER_DOB match while user_loc_country and user_nickname do not.
        val keys = preferences.all.keys.filter { it.startsWith("USER_") } +
            listOf("refresh_token", "user_id", "SSO_TICKET", JWT_TOKEN, "check_in_jwt_token",
                "auto_check_in_jwt_token", "account_jwt_token", "creditCard_jwt_token", KEY_BOUNCE_JWT_TOKEN,
                "access_token", "id_token", "api_key")
        // One edit removes every key together and applies asynchronously; removing a key that is
        // not present does nothing.
        preferences.edit { keys.forEach { remove(it) } }
    }

    // The switch that the menu's debug entry reads and writes.
    override val isDebugModeEnabled: Boolean
        get() = get<Boolean>("debug_mode") ?: false

    /**
     * The value setUserLocationDebug writes; "" when none.
     */
    private fun getDebugUserCountryCode(): String = get<String>("debug_user_country_code") ?: ""

    // The locale that the language selection keeps, e.g. "en-GB".
    override var language: String?
        get() = get<String>("locale")
        set(locale) = set(preferences, "locale", locale)

    /**
     * Reads the key setBottomNavCoachMarkShown writes.
     */
    override val isBottomNavCoachMarkCoachMarkShown: Boolean
        get() = get<Boolean>("BOTTOM_NAV_COACHMARK") ?: false

    override val userSsoStatus: String
        get() = get<String>("sso_status") ?: ""

    override val adsId: String
        get() = get<String>("ads_id") ?: ""

    /**
     * Null when no version was stored for this lobKey.
     */
    override fun getLobAppUpdate(lobKey: String): String? = get<String>("lob_app_update_" + lobKey)

    /**
     * Built the same way as the key in setPasskeyBottomSheetTime, so both sides must keep the same
     * suffix.
     */
    override fun getPasskeyBottomSheetTime(userId: String): Long =
        get<Long>(userId + "PASSKEY_BOTTOM_SHEET_TIME") ?: 0L

    override fun getPasskeyBottomSheetTimeHomepage(userId: String): Long =
        get<Long>(userId + "PASSKEY_BOTTOM_SHEET_TIME_HOMEPAGE") ?: 0L

    override fun isTokenPushed(): Boolean =
        getPreferenceValue<Boolean>(preferences, "is_token_pushed") ?: false

    // Set until the first migration has run.
    override fun shouldMigrateBoardingPass(): Boolean =
        preferences.getBoolean("should_migrate_boarding_pass", true)

    /**
     * The getter defaults to true, so only storing false ends the migration.
     */
    override fun setBoardingPassMigration(migrate: Boolean) {
        preferences.set("should_migrate_boarding_pass", migrate)
    }

    override fun setFacesCurrentPnr(pnr: String) {
        preferences.set("faces_current_pnr", pnr)
    }

    override fun getShowExitRow(): Boolean = get<Boolean>("faces_show_exit_row") ?: false

    override fun getEnforceExitRowPassport(): Boolean = get<Boolean>("faces_enforce_exit_row_passport") ?: false

    override fun isEnableDociEnforcement(): Boolean = get<Boolean>("faces_enable_doci_enforcement") ?: false

    // The scanned passport that waits to replace the profile's.
    override fun setUpdatingPassportString(passport: String?) {
        preferences.set("faces_updating_passport", passport)
    }

    override fun getFacesActiveLang(): String = get<String>("faces_active_lang") ?: ""

    // The check-in's message for the passenger's failed faces attempts.
    override fun setFacesAttemptLimitError(attempts: com.lannotix.postbooking.checkin.model.CheckInFacesAttemptsResponse) {
        // Stores only the response's message, not the attempt counts.
        preferences.set("faces_attempt_limit_error", attempts.message)
    }

    /**
     * Null until setApiKey runs; clearUserInfo removes it.
     */
    override fun getApiKey(): String? = get<String>("api_key")

    override fun setApiKey(apiKey: String) {
        preferences.set("api_key", apiKey)
    }

    override fun getClientId(): String? = get<String>("client_id")

    override fun setClientId(clientId: String) {
        preferences.set("client_id", clientId)
    }

    /**
     * No getter reads this timestamp in this class.
     */
    override fun setClientKeyTimestamp(timestamp: Long) {
        preferences.set("client_key_timestamp", timestamp)
    }

    override fun getAccessToken(): String? = get<String>("access_token")

    override fun setAccessToken(accessToken: String) {
        preferences.set("access_token", accessToken)
    }

    override fun setAccessTokenTimestamp(timestamp: Long) {
        preferences.set("access_token_timestamp", timestamp)
    }

    // Written by setRefreshToken.
    override fun getRefreshToken(): String? = get<String>("refresh_token")

    override fun setRefreshTokenTimestamp(timestamp: Long) {
        preferences.set("refresh_token_timestamp", timestamp)
    }

    /**
     * Nothing in this class writes id_token; clearUserInfo removes it.
     */
    override fun getIdToken(): String? = get<String>("id_token")

    // Written by setSsoUserId.
    override fun getUserId(): String = get<String>("user_id") ?: ""

    // Written by setUsername; the sign-up keeps both encrypted.
    override fun getUsername(): String? = get<String>("USER_NAME")

    /**
     * Nothing in this class writes USER_PASSWORD; clearUserInfo removes it through the USER_
     * prefix.
     */
    override fun getPassword(): String? = get<String>("USER_PASSWORD")

    /**
     * Reads what setEnabledOtpFromSsoUser writes.
     */
    override fun isEnabledOtpFromSsoUser(): Boolean = get<Boolean>("ENABLED_OTP_FROM_SSO_USER") ?: false

    /**
     * Reads what setChatTutorialAcknowledged writes.
     */
    override fun isChatTutorialAcknowledged(): Boolean = get<Boolean>("acknowledged_chat_tutorial") ?: false
}
