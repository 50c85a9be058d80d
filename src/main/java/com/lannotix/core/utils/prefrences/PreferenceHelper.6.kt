package com.lannotix.core.utils.prefrences

import android.content.SharedPreferences

/**
 * Writes user, session and feature-flag values into the given SharedPreferences under fixed string
 * keys. Readers must use exactly the same key string, with the same case, because keys mix several
 * naming styles.
 */
internal class PreferenceHelper(@JvmField val preferences: SharedPreferences) :
    IPreferenceHelper {

    override fun setRefreshToken(refreshToken: String) {
        // The refresh token, SSO user id and both wallet ids go through commit, while every other
        // setter here uses set. Keep the same helper for these keys when changing them.
        preferences.commit("refresh_token", refreshToken)
    }

    override fun setSsoUserId(userId: String) {
        preferences.commit("user_id", userId)
    }

    override fun setSsoTicket(ticket: String) {
        // The SSO ticket goes through set, unlike the refresh token and user id above.
        preferences.set("SSO_TICKET", ticket)
    }

    override fun updateRecentBookingSearched(jsonString: String) {
        preferences.set("recent_bookings_searched", jsonString)
    }

    override fun updateRecentPnrSearchedList(pnrs: String) {
        preferences.set("recent_pnrs_searched", pnrs)
    }

    override fun updateRecentNameSearchedList(names: String) {
        preferences.set("recent_names_searched", names)
    }

    override fun setUsername(username: String) {
        preferences.set("USER_NAME", username)
    }

    override fun setMobileNumber(number: String?) {
        // Accepts null. Whatever set does with null decides what later reads of this key return.
        preferences.set("USER_MOBILE", number)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        preferences.set("PHONE_NUMBER", phoneNumber)
    }

    override fun setPhoneNumberWithoutDial(number: String) {
        preferences.set("USER_PHONE_WITHOUT_DIALING", number)
    }

    override fun setUserDialCode(daileCode: String?) {
        preferences.set("USER_DIAL_CODE", daileCode)
    }

    override fun setPhoneVerificationRequired(isRequired: Boolean) {
        preferences.set("is_phone_number_verification_required", isRequired)
    }

    override fun setUserPhoneNumberVerified(isVerified: Boolean) {
        preferences.set("phoneNumberVerified", isVerified)
    }

    override fun setUserNationality(nationality: String) {
        preferences.set("USER_NATIONALITY", nationality)
    }

    override fun setUserDob(dob: String) {
        preferences.set("USER_DOB", dob)
    }

    override fun setUserGender(gender: Int) {
        // Gender is stored as an Int, so readers must read this key as an Int.
        preferences.set("USER_GENDER", gender)
    }

    override fun setUserPaxType(paxType: String) {
        preferences.set("user_pax_type", paxType)
    }

    override fun setUserFirstName(firstName: String) {
        preferences.set("USER_FNAME", firstName)
    }

    override fun setUserLastName(lastName: String) {
        preferences.set("USER_LNAME", lastName)
    }

    override fun setEmergencyContact(contact: String) {
        preferences.set("USER_EMERGENCY_CONTACT", contact)
    }

    override fun setEmergencyFirstName(name: String) {
        // Shares its key with setUserEmergencyFirstName. Whichever of the two runs last decides
        // the stored value.
        preferences.set("USER_EMERGENCY_FNAME", name)
    }

    override fun setEmergencyLastName(name: String) {
        // Shares its key with setUserEmergencyLastName. The later write wins.
        preferences.set("USER_EMERGENCY_LNAME", name)
    }

    override fun setEmergencyRelationship(relationship: String) {
        preferences.set("USER_EMERGENCY_RELATIONSHIP", relationship)
    }

    override fun setUserEmergencyFirstName(userEmergencyFirstName: String) {
        // Same key as setEmergencyFirstName.
        preferences.set("USER_EMERGENCY_FNAME", userEmergencyFirstName)
    }

    override fun setUserEmergencyLastName(userEmergencyLastName: String) {
        // Same key as setEmergencyLastName.
        preferences.set("USER_EMERGENCY_LNAME", userEmergencyLastName)
    }

    override fun setUserCountryCode(code: String) {
        preferences.set("USER_COUNTRYCODE", code)
    }

    override fun setUserCurrency(currencyName: String) {
        preferences.set("currencyPrefer", currencyName)
    }

    override fun setUserProfileNickname(nickname: String) {
        preferences.set("user_nickname", nickname)
    }

    override fun setFacesToken(token: String) {
        preferences.set("faces_token", token)
    }

    override fun setFacesId(faceId: String) {
        preferences.set("faces_id", faceId)
    }

    override fun setFacesIsVerified(verified: Boolean) {
        preferences.set("faces_profile_verified", verified)
    }

    override fun setFaceNationality(faceNationality: String) {
        preferences.set("faceNationality", faceNationality)
    }

    override fun setFaceQrCode(faceQrCode: String) {
        preferences.set("faceQRCode", faceQrCode)
    }

    override fun setFacesCheckInPointToReg(isAllowed: Boolean) {
        preferences.set("isFacesCheckinPointToReg", isAllowed)
    }

    override fun setLastName(lastName: String?) {
        // Uses key "last_name", which is separate from "USER_LNAME" written by setUserLastName.
        // The two values are never kept in sync here.
        preferences.set("last_name", lastName)
    }

    override fun setFirstName(firstName: String?) {
        // Uses key "first_name", which is separate from "USER_FNAME" written by setUserFirstName.
        preferences.set("first_name", firstName)
    }

    override fun setTempWalletID(walletID: String) {
        // Stored apart from "ss_wallet_id". Setting one leaves the other unchanged.
        preferences.commit("temp_ss_wallet_id", walletID)
    }

    override fun setIsRNScreen(isRnScreen: Boolean) {
        preferences.set("is_rn_screen", isRnScreen)
    }

    override fun setUserLoyalty(loyaltyId: String) {
        preferences.set("USER_LOYALTY_ID", loyaltyId)
    }

    override fun setUserLoyaltyTier(loyaltyTier: String) {
        preferences.set("USER_LOYALTY_TIER", loyaltyTier)
    }

    override fun setUserBigPoints(points: Int) {
        // Points are stored as an Int.
        preferences.set("user_big_points", points)
    }

    override fun setUserFnFCount(value: String) {
        // The count is stored as a String, so readers must not read it as an Int.
        preferences.set("FRIENDS_FAMILY_LIST_COUNT", value)
    }

    override fun setWalletXcsTraceId(xcsTraceId: String) {
        preferences.set("wallet_xcs_trace_id", xcsTraceId)
    }

    override fun setWalletETag(eTag: String) {
        preferences.set("wallet_e_tag", eTag)
    }

    override fun setWalletLastModifiedDate(lastModifiedDate: String) {
        preferences.set("wallet_last_modified_date", lastModifiedDate)
    }

    override fun setXcstraceId(xcstraceId: String) {
        preferences.set("xcs_trace_id", xcstraceId)
    }

    override fun setWalletId(walletId: String) {
        preferences.commit("ss_wallet_id", walletId)
    }

    override fun setUserCity(city: String) {
        preferences.set("USER_CITY", city)
    }

    override fun setLoginType(social: String) {
        preferences.set("USER_LOGIN_TYPE", social)
    }

    override fun setPersonalEmail(email: String) {
        preferences.set("USER_PERSONALEMAIL", email)
    }

    override fun setUserPassport(value: String) {
        preferences.set("USER_PASSPORT", value)
    }

    override fun setUserPassportCountry(value: String) {
        preferences.set("USER_PASSPORT_COUNTRY", value)
    }

    override fun setUserPassportDate(value: String) {
        preferences.set("USER_PASSPORT_DATE", value)
    }

    override fun setUserPassportStatus(value: String) {
        preferences.set("passportStatus", value)
    }

    /**
     * This is not part of IPreferenceHelper, so only callers holding PreferenceHelper itself can
     * reach this and the next two setters. The class is internal, so those callers must be in this
     * module.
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

    override fun setFirebaseRemoteConfigUpdated(updated: Boolean) {
        preferences.set("firebase_remote_config_updated", updated)
    }

    override fun setLobAppUpdate(lobKey: String, optionalUpdateVersion: String) {
        // There is one key per line of business, with the key appended after the underscore. For
        // example, lobKey "hotel" gives "lob_app_update_hotel". Each lobKey keeps its own value.
        preferences.set(
            "lob_app_update_" + lobKey,
            optionalUpdateVersion
        )
    }

    override fun setLOBSearchHistory(searchHistory: String) {
        preferences.set("lobSearchHistory", searchHistory)
    }

    override fun setGeoCountryCode(geoCountryCode: String) {
        preferences.set("GeoIpCountryCode", geoCountryCode)
    }

    override fun setGeolocation(geolocation: String) {
        preferences.set("geolocation", geolocation)
    }

    override fun setNotificationBannerLastViewedVersion(version: Int) {
        preferences.set("notification_last_viewed_version", version)
    }

    override fun setETag(eTag: String) {
        preferences.set("e_tag", eTag)
    }

    override fun setLastModifiedDate(lastModifiedDate: String) {
        preferences.set("last_modified_date", lastModifiedDate)
    }

    override fun updateTodakStudioConsent(jsonString: String) {
        preferences.set("allow_todak_studio_consent", jsonString)
    }

    override fun setMaybeLaterLocationPermissionFlag(flag: Boolean) {
        preferences.set("may_be_later", flag)
    }

    override fun setUserDeniedLocationPermission(isDenied: Boolean) {
        preferences.set("user_denied_location_access", isDenied)
    }

    /**
     * Accepts null, as does setSelectedUserCountryCode.
     */
    override fun setSelectedUserLocation(location: String?) {
        preferences.set("selected_user_loc", location)
    }

    override fun setSelectedUserCountryCode(location: String?) {
        preferences.set("selected_user_country", location)
    }


    override fun setUserLocation(location: String) {
        preferences.set("user_loc", location)
    }

    override fun setUserLocationDebug(countryCode: String) {
        preferences.set("debug_user_country_code", countryCode)
    }

    override fun setUserLocationLatitude(latitude: String) {
        preferences.set("USER_LOCATION_LATITUDE", latitude)
    }

    override fun setUserLocationLongitude(longitude: String) {
        preferences.set("USER_LOCATION_LONGITUDE", longitude)
    }

    override fun setUserLocationTimestamp(timestamp: String) {
        preferences.set("user_loc_timestamp", timestamp)
    }

    override fun setUserNearestAirport(airport: String) {
        preferences.set("USER_NEAREST_AIRPORT", airport)
    }

    override fun setUserNearestAirportList(airport: String) {
        preferences.set("USER_NEAREST_AIRPORT_LIST", airport)
    }

    override fun setTelteZoCountryCode(code: String) {
        preferences.set("unlimited_deals_country_code", code)
    }

    override fun setOriginFromLOBHistory(cityCode: String) {
        preferences.set("origin_city_from_history", cityCode)
    }

    override fun setGameSnacksTncAllowed(isAllowed: Boolean) {
        preferences.set("allowed_game_snacks_permission", isAllowed)
    }

    override fun setShowAccountDeletionSurvey(show: Boolean) {
        preferences.set("SHOW_ACCOUNT_DELETION_SURVEY", show)
    }
    override fun setEnabledReadReceipt(enabled : Boolean) {
        preferences.set("ENABLE_READ_RECEIPT", enabled)
    }
    override fun setEnabledOtpFromSsoPublic(enabled: Boolean) {
        preferences.set("ENABLED_OTP_FROM_SSO_PUBLIC", enabled)
    }
    override fun setEnabledOtpFromSsoUser(enabled: Boolean) {
        preferences.set("ENABLED_OTP_FROM_SSO_USER", enabled)
    }

    override fun setNewFavouritesFlag(enabled: Boolean) {
        preferences.set("new_favourites_flag", enabled)
    }
    override fun setRNSocialAccountCoachmarkShown(shown: Boolean) {
        preferences.set("IS_RN_SOCIAL_ACCOUNT_COACHMARK_SHOWN", shown)
    }

    override fun setFirstLogin(firstLogin: Boolean) {
        preferences.set("FIRST_LOGIN", firstLogin)
    }

    override fun setFirstTimeOpen(firstTimeOpen: Boolean) {
        preferences.set("FIRST_TIME_OPEN", firstTimeOpen)
    }

    override fun setOnboardingCompleted(completed: Boolean) {
        preferences.set("is_onboarding_completed", completed)
    }

    override fun setSignUpModel(signUpModel: String) {
        preferences.set("signup_model", signUpModel)
    }

    fun setSocialProfileAvatarUpdateTime(currentTimeMillis: Long) {
        // Stored as a Long of milliseconds, which is unlike the passkey times below, which take
        // seconds.
        preferences.set("SOCIAL_PROFILE_AVATAR_UPDATE_TIME", currentTimeMillis)
    }

    // The key is scoped per user by prefixing the user id
    override fun setPasskeyBottomSheetTime(seconds: Long, userId: String) {
        // No separator is added, so userId "u1" gives "u1PASSKEY_BOTTOM_SHEET_TIME". Readers must
        // build the key the same way.
        preferences.set(userId + "PASSKEY_BOTTOM_SHEET_TIME", seconds)
    }

    override fun setPasskeyBottomSheetTimeHomepage(seconds: Long, userId: String) {
        // The key is per user like the one above but uses a different suffix. For userId "u1" it
        // is "u1PASSKEY_BOTTOM_SHEET_TIME_HOMEPAGE", so the two times never overwrite each other.
        preferences.set(userId + "PASSKEY_BOTTOM_SHEET_TIME_HOMEPAGE", seconds)
    }

    override fun setUserGAClientId(clientId: String) {
        preferences.set("user_ga_client_id", clientId)
    }

}
