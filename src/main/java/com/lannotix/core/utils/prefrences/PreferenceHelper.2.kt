package com.lannotix.core.utils.prefrences

import android.content.SharedPreferences

/**
 * These strings are the stored keys; renaming one leaves values saved under the old name unread.
 */
private const val KEY_C2DM_REGISTERID = "c2dm_registerid"
private const val KEY_USER_CUSTID = "USER_CUSTID"
private const val KEY_USER_CREATED_BY_SOCIAL = "USER_CREATED_BY_SOCIAL"
private const val KEY_CUSTOMER_360_TOKEN = "customer_360_token"
private const val KEY_DOB = "dob"
private const val CHAT_AVATAR_SIZE = "CHAT_AVATAR_SIZE"
private const val FONT_SIZE = "FONT_SIZE"
private const val FONT_STYLE = "FONT_STYLE"
private const val PREF_CACHE_CLEARED = "is_cache_cleared"
//Credolab
private const val CREDOLAB_UPLOAD_INFO_TIME = "credolab_upload_info_time"
private const val JWT_TOKEN = "jwt_token"
private const val KEY_BOUNCE_JWT_TOKEN = "bounce_jwt_token"
private const val USER_LOC_COUNTRY = "user_loc_country"
private const val USER_IP_COUNTRY = "user_ip_country"

open class PreferenceHelper(
    @JvmField val sharedPreferences: SharedPreferences
) : IPreferenceHelper {

    // Reads a stored value by its type; a missing string gives null,
    // other types give their fixed fallback (-1 or false).
    inline fun <reified T> get(key: String): T? {
        // Only String, Int, Boolean, Float and Long are supported; any other type throws when
        // called.
        return when (T::class) {
            String::class -> sharedPreferences.getString(key, null) as T?
            Int::class -> sharedPreferences.getInt(key, -1) as T?
            Boolean::class -> sharedPreferences.getBoolean(key, false) as T?
            Float::class -> sharedPreferences.getFloat(key, -1f) as T?
            Long::class -> sharedPreferences.getLong(key, -1L) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    override val bookingJwtToken: String
        get() = get<String>(JWT_TOKEN) ?: ""

    /**
     * Unlike the other string getters, this keeps null when the token is unset.
     */
    override fun getBounceJWTToken():String? {
        return get<String>(KEY_BOUNCE_JWT_TOKEN)
    }

    open fun getC2dmId(): String {
        return get<String>(KEY_C2DM_REGISTERID) ?: ""
    }

    /**
     * getInt falls back to -1, so a missing key yields -1 and the 0 after the elvis is never
     * reached.
     */
    override fun getCacheClearedVersion(): Int {
        return get<Int>(PREF_CACHE_CLEARED) ?: 0
    }

    override fun getChatAvatarSize(): String {
        return get<String>(CHAT_AVATAR_SIZE) ?: ""
    }

    override fun getChatFontSize(): String {
        return get<String>(FONT_SIZE) ?: ""
    }

    override fun getChatFontStyle(): String {
        return get<String>(FONT_STYLE) ?: ""
    }

    override fun getCheckInJwtToken(): String {
        return get<String>("check_in_jwt_token") ?: ""
    }

    override fun getCountryCode(): String {
        return if (!isDebugModeEnabled())
            get<String>(USER_LOC_COUNTRY) ?: ""
        else {
            getDebugUserCountryCode()
        }
    }

    override fun getCountryName(): String {
        // In debug mode this returns the debug country code, the same value as getCountryCode, not
        // a name.
        return if (!isDebugModeEnabled())
            get<String>(USER_IP_COUNTRY) ?: ""
        else {
            getDebugUserCountryCode()
        }
    }

    override val createdBySocial: String
        get() = get<String>(KEY_USER_CREATED_BY_SOCIAL) ?: ""

    open fun getCreditCardJwtToken(): String{
        return get<String>("creditCard_jwt_token") ?: ""
    }

    /**
     * This reads the value directly rather than through get, so that a missing time gives 0
     * instead of -1.
     */
    override fun getCredolabUploadInfoTime(): Long {
        return sharedPreferences.getLong(CREDOLAB_UPLOAD_INFO_TIME, 0L)
    }

    override fun getCustomer360Token(): String {
        return get<String>(KEY_CUSTOMER_360_TOKEN) ?: ""
    }

    override fun getCustomerId(): String {
        return get<String>(KEY_USER_CUSTID) ?: ""
    }

    override fun getDOB(): String {
        return get<String>(KEY_DOB) ?: ""
    }

}
