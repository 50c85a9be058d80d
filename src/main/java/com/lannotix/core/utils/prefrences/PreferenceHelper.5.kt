package com.lannotix.core.utils.prefrences

import android.content.SharedPreferences
import com.lannotix.core.utils.SsoManager
import org.json.JSONObject

// Writes a single value into the given preferences, picking the editor call by the value's type.
private fun set(sharedPreferences: SharedPreferences, key: String, value: Any?) {
    with(sharedPreferences.edit()) {
        // `is String?` also matches null, so any null (even from a Long? setter) goes to
        // putString(key, null), which removes the key. The String branch must stay first;
        // otherwise null would reach the throwing branch.
        when (value) {
            is String? -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read straight after this sees the new value.
        apply()
    }
}

/**
 * Each setter writes exactly one key through set(). A key string must match the one used when
 * reading it back, including the same type.
 */
open class PreferenceHelper(@JvmField val preferences: SharedPreferences) : IPreferenceHelper {

    // Only a missing String key yields null; the other types fall back to -1 or false.
    private inline fun <reified T : Any> getPreferenceValue(
        sharedPreferences: SharedPreferences,
        key: String
    ): T? {
        // T must be reified so its class can be checked at run time, which is why this function is
        // inline.
        return when (T::class) {
            // If a key was written with a different type than the one asked for here,
            // SharedPreferences throws ClassCastException.
            String::class -> sharedPreferences.getString(key, null) as T?
            Int::class -> sharedPreferences.getInt(key, -1) as T?
            Boolean::class -> sharedPreferences.getBoolean(key, false) as T?
            Float::class -> sharedPreferences.getFloat(key, -1f) as T?
            Long::class -> sharedPreferences.getLong(key, -1L) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    override fun setAAPocketOpened(isShown: Boolean) =
        set(preferences, "pocket_opened", isShown)

    override fun setAccountAvtar(image: String) =
        set(preferences, "account_avtar", image)

    override fun setAccountCoachmarkShown(b: Boolean) =
        set(preferences, "IS_ACCOUNT_COACHMARK_SHOWN", b)

    override fun setAccountJWTToken(accountJwtToken: String) =
        set(preferences, "account_jwt_token", accountJwtToken)

    override fun setAppIcon(appIcon: String?) =
        set(preferences, "app_icon_v1", appIcon)

    override fun setApplicationMode(applicationMode: String?) =
        set(preferences, "application_mode", applicationMode)

    override fun setAppsFlyerLink(uri: String?) =
        set(preferences, "appsflyer_uri", uri)

    override fun setAutoCheckInJwtToken(autoCheckInJwtToken: String) =
        set(preferences, "auto_check_in_jwt_token", autoCheckInJwtToken)

    override fun setBigId(bigId: String) =
        set(preferences, "USER_BIGMEM_ID", bigId)

    override fun setBigMemberId(memberId: String) =
        set(preferences, "USER_BIG_MEMBER_ID", memberId)

    override fun setBriraZoSdkTestingEnv(env: String) =
        set(preferences, "brirazo_sdk_testing_env", env)

    override fun setBrirazoId(brirazoId: String) =
        set(preferences, "brirazo_id", brirazoId)

    override fun setBookingJwtToken(jwtToken: String) =
        set(preferences, "jwt_token", jwtToken)

    override fun setBottomNavCoachMarkShown(b: Boolean) =
        set(preferences, "BOTTOM_NAV_COACHMARK", b)

    override fun setBypassFacesMatch(isAllowed: Boolean) =
        set(preferences, "isAllowFacesBypass", isAllowed)

    override fun setC2dmId(c2dmId: String) =
        set(preferences, "c2dm_registerid", c2dmId)

    override fun setCacheClearVersion(clearCache: Int) =
        set(preferences, "is_cache_cleared", clearCache)

    override fun setChatAvatarSize(avatarSize: String) =
        set(preferences, "CHAT_AVATAR_SIZE", avatarSize)

    override fun setChatFontSize(fontSize: String) =
        set(preferences, "FONT_SIZE", fontSize)

    override fun setChatFontStyle(fontStyle: String) =
        set(preferences, "FONT_STYLE", fontStyle)

    // Acknowledgements are kept per user inside one JSON object.
    override fun setChatTncAcknowledged(b: Boolean) {
        // A missing or blank entry starts a new object. A stored value that is not JSON makes the
        // JSONObject constructor throw.
        val json = (getPreferenceValue<String>(preferences, "acknowledged_chat_tnc") ?: "").takeIf { it.isNotBlank() }?.let {
            JSONObject(it)
        } ?: JSONObject()
        val userId = SsoManager.getUserId()
        // Other users' entries in the same object are kept. For user id 42, the entry is
        // "chat_tnc_42" inside "acknowledged_chat_tnc".
        json.put("chat_tnc_$userId", b)
        set(preferences, "acknowledged_chat_tnc", json.toString())
    }

    override fun setChatTutorialAcknowledged(b: Boolean) =
        set(preferences, "acknowledged_chat_tutorial", b)

    override fun setCheckInJwtToken(checkInJwtToken: String) =
        set(preferences, "check_in_jwt_token", checkInJwtToken)

    override fun setCombineAccountsDialogDisplayed(isShown: Boolean) =
        set(preferences, "combine_account_dialog_displayed", isShown)

    override fun setCountryCode(code: String) =
        set(preferences, "user_loc_country", code)

    override fun setCountryName(countryName: String) =
        set(preferences, "user_ip_country", countryName)

    override fun setCreatedBySocial(social: String) =
        set(preferences, "USER_CREATED_BY_SOCIAL", social)

    open fun setCreditCardJwtToken(jwtToken: String) =
        set(preferences, "creditCard_jwt_token", jwtToken)

    /**
     * Passing null removes the key instead of storing a Long.
     */
    override fun setCredolabUploadInfoTime(time: Long?) =
        set(preferences, "credolab_upload_info_time", time)

    override fun setCustomerId(customerId: String?) =
        set(preferences, "USER_CUSTID", customerId)

    override fun setCustomer360Token(customer360Token: String) =
        set(preferences, "customer_360_token", customer360Token)

    override fun setDashboardSessionId(id: String) =
        set(preferences, "dashboard_session_id", id)

    override fun setDialingCode(dialingCode: String) =
        set(preferences, "DIALING_CODE", dialingCode)

    override fun setDOB(dob: String?) =
        set(preferences, "dob", dob)

    override fun setDocType(docType: String) =
        set(preferences, "docType", docType)

    override fun setDestinationFromLOBHistory(cityCode: String) =
        set(preferences, "destination_city_from_history", cityCode)

    override fun isFreshAppInstall(): Boolean =
        getPreferenceValue<Boolean>(preferences, "FRESH_APP_INSTALL") ?: true

    override fun isNativeUITestMode(): Boolean =
        getPreferenceValue<Boolean>(preferences, "native_ui_test_mode") ?: false

    override fun isOnboardingCompleted(): Boolean =
        getPreferenceValue<Boolean>(preferences, "is_onboarding_completed") ?: false

    override fun isPhoneVerificationRequired(): Boolean =
        getPreferenceValue<Boolean>(preferences, "is_phone_number_verification_required") ?: false

    /**
     * Never null here, because getBoolean falls back to false, so a missing key reads as false.
     */
    override fun isRNScreen(): Boolean? =
        getPreferenceValue<Boolean>(preferences, "is_rn_screen")

    override fun isRNSocialAccountCoachmarkShown(): Boolean =
        getPreferenceValue<Boolean>(preferences, "IS_RN_SOCIAL_ACCOUNT_COACHMARK_SHOWN") ?: false

    override fun isUserDeniedLocationPermission(): Boolean =
        getPreferenceValue<Boolean>(preferences, "user_denied_location_access") ?: false

    override fun isUserPhoneNumberVerified(): Boolean =
        getPreferenceValue<Boolean>(preferences, "phoneNumberVerified") ?: false
}
