package com.lannotix.core.utils.prefrences

import android.content.SharedPreferences

/**
 * Every getter reads the preferences again on each access, so a value written elsewhere shows up
 * on the next read.
 */
open class PreferenceHelper(val preferences: SharedPreferences) : IPreferenceHelper {

    /**
     * These strings are the stored keys. Renaming one means entries already saved under the old
     * key are no longer read.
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
    }

    override val dashboardSessionId: String
        get() = preferences.getValue(DASHBOARD_SESSION_ID) ?: ""

    override val dataVisorToken: String
        get() = preferences.getValue(DATA_VISOR_TOKEN) ?: ""

    override val destinationFromLOBHistory: String
        get() = preferences.getValue(DESTINATION_CITY_FROM_HISTORY) ?: ""

    /**
     * Falls back to 0 when nothing is stored, so callers dividing by the height or width must
     * guard against zero.
     */
    override val deviceScreenHeight: Int
        get() = preferences.getValue<Int>(SCREEN_HEIGHT) ?: 0

    override val deviceScreenWidth: Int
        get() = preferences.getValue<Int>(SCREEN_WIDTH) ?: 0

    override val dialingCode: String
        get() = preferences.getValue(DIALING_CODE) ?: ""

    override val eTag: String
        get() = preferences.getValue(E_TAG) ?: ""

    /**
     * Unlike the other getters, this one passes null through instead of substituting a default, so
     * callers must handle a missing code.
     */
    override val faceQrCode: String?
        get() = preferences.getValue(FACE_QR_CODE)

    override val facesId: String
        get() = preferences.getValue(FACES_ID) ?: ""

    override val facesIsVerified: Boolean
        get() = preferences.getValue<Boolean>(FACES_PROFILE_VERIFIED) ?: false

    override val facesToken: String
        get() = preferences.getValue(FACES_TOKEN) ?: ""

    /**
     * A missing value reads as false, which cannot be told apart from a stored false.
     */
    override val firstTimeOpen: Boolean
        get() = preferences.getValue<Boolean>(FIRST_TIME_OPEN) ?: false

    override val gameSnacksTncAllowed: Boolean
        get() = preferences.getValue<Boolean>(ALLOWED_GAME_SNACKS_PERMISSION) ?: false

    override val geoCountryCode: String
        get() = preferences.getValue(GEOIP_COUNTRY) ?: ""

    override val geolocation: String
        get() = preferences.getValue(GEOIP) ?: ""

}
