package com.lannotix.core.utils.prefrences

import android.content.SharedPreferences
import kotlin.reflect.KClass

class PreferenceHelper(@JvmField val preferences: SharedPreferences) : IPreferenceHelper {

     companion object{
        /**
         * These strings are the persisted keys; renaming one leaves values saved under the old
         * name unreadable.
         */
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

    // Reads a value of the given type; missing keys yield null for strings and -1/false otherwise.
    @Suppress("UNCHECKED_CAST")
    private inline fun <T : Any> getSharedPreferenceManager(type: KClass<T>, key: String): T? {
        // Each branch passes the matching getter's missing-key default. SharedPreferences throws
        // ClassCastException if the key holds another type, and any unlisted type throws
        // UnsupportedOperationException.
        return when (type) {
            String::class -> preferences.getString(key, null) as T?
            Int::class -> preferences.getInt(key, -1) as T?
            Boolean::class -> preferences.getBoolean(key, false) as T?
            Float::class -> preferences.getFloat(key, -1.0f) as T?
            Long::class -> preferences.getLong(key, -1L) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Exposes the underlying preferences, so callers can read or write keys outside these
     * accessors.
     */
    override fun getSharedPreference(): SharedPreferences {
        return preferences
    }

    override fun getRecentBookingSearched(): String? {
        return getSharedPreferenceManager(String::class, RECENT_BOOKINGS_SEARCHED) as? String
    }
   
    override fun getRecentNameSearchedList(): String? {
        // Reads directly with an empty-string default, so a missing key gives "" here but null in
        // getRecentBookingSearched.
        return preferences.getString(RECENT_NAME_SEARCHED, "")
    }

    override fun getRecentPnrSearchedList(): String? {
        return preferences.getString(RECENT_PNR_SEARCHED, "")
    }



    override fun getSelectedUserCountryCode(): String? {
        return getSharedPreferenceManager(String::class, SELECTED_USER_COUNTRY) as? String
    }

    override fun getTelteZoCountryCode(): String {
        val countryCode = getSharedPreferenceManager(String::class, UNLIMITED_DEALS_COUNTRY) as? String
        // Falls back only when the key is absent; a stored empty string is returned unchanged.
        return countryCode ?: getCountryCode()
    }

    override fun getUserGAClientId(): String {
        // Absent values become "", so callers never receive null.
        return getSharedPreferenceManager(String::class, USER_GA_CLIENT_ID) as? String ?: ""
    }



    override fun getSelectedUserLocation(): String? {
        return getSharedPreferenceManager(String::class, SELECTED_USER_LOCATION) as? String
    }
    override fun getSignUpModel(): String {
        return getSharedPreferenceManager(String::class, SIGNUP_MODEL) as? String ?: ""
    }
    override fun getUserFirstName(): String {
        return getSharedPreferenceManager(String::class, USER_FNAME) as? String ?: ""
    }
    override fun getUserCity(): String {
        return getSharedPreferenceManager(String::class, USER_CITY) as? String ?: ""
    }

    override fun getUserDialCode(): String? {
        return getSharedPreferenceManager(String::class, USER_DIAL_CODE) as? String
    }

    override fun getUserCurrency(): String {
        return getSharedPreferenceManager(String::class, USER_CURRENCY) as? String ?: ""
    }
   
    override fun getUserBigPoints(): Int {
        // A missing key comes back as -1 from the helper, so it is -1, not 0, that signals no
        // stored points.
        return getSharedPreferenceManager(Int::class, USER_BIG_POINTS) as? Int ?: 0
    }

    override fun getTodakStudioConsent(): String? {
        return getSharedPreferenceManager(String::class, TODAK_STUDIO_CONSENT) as? String
    }

    override fun getTempWalletID(): String {
        return getSharedPreferenceManager(String::class, TEMP_SS_WALLET_ID) as? String ?: ""
    }

    /**
     * A missing key gives false from the helper.
     */
    override fun getShowAccountDeletionSurvey(): Boolean {
        return getSharedPreferenceManager(
            Boolean::class,
            SHOW_ACCOUNT_DELETION_SURVEY
        ) as? Boolean ?: false
    }



}
