/*
 * Declares the settings store that the app reads and writes for the signed-in user, the session
 * tokens, onboarding flags and device facts. Each value is either a var, read and written through
 * one property, or a val paired with a separate setter; a few keys are scoped by a user id or a
 * line-of-business key passed as a parameter. PreferenceHelper keeps every value in the
 * SharedPreferences that sharedPreference returns, so code that reads that object directly sees
 * the same keys. Two members have default bodies: getAuthorizationToken forwards to
 * bounceJWTToken, and languageOrDefault turns a null language into en-GB.
 */
package com.lannotix.core.utils.prefrences

import android.content.SharedPreferences

interface IPreferenceHelper {
    var firstTimeOpen: Boolean

    /**
     * PreferenceHelper writes an empty string here instead of removing the key, so checkInJwtToken
     * reads "" afterwards.
     */
    fun clearSessionTicketCheckIn()

    /**
     * Blanks the jwt_token value that bookingJwtToken reads, with an empty string.
     */
    fun clearSessionTicketBooking()

    /**
     * PreferenceHelper drops every key that starts with upper-case USER_ plus a fixed list of
     * session tokens in one edit; lower-case keys such as user_nickname, locale or debug_mode
     * stay.
     */
    fun clearUserInfo()

    /**
     * The same object PreferenceHelper writes to, not a copy, so a key read or written here
     * directly must keep the type its own setter uses.
     */
    val sharedPreference: SharedPreferences

    /**
     * Null until setUserLocationTimestamp has stored something; kept as text, not as a number.
     */
    val userLocationTimestamp: String?
    fun setUserLocationTimestamp(timestamp: String)

    /**
     * Both coordinates are kept as text; PreferenceHelper returns "" when none is stored.
     */
    var userLocationLatitude: String
    var userLocationLongitude: String

    var userGender: Int

    val userLoyalty: String?
    fun setUserLoyalty(loyaltyId: String)

    var userNationality: String

    /**
     * PreferenceHelper commits this synchronously, and getRefreshToken reads the same
     * refresh_token key back.
     */
    @Deprecated("")
    fun setRefreshToken(refreshToken: String)

    fun setUsername(username: String)

    @Deprecated("")
    fun setFirstName(firstName: String?)

    @Deprecated("")
    fun setLastName(lastName: String?)

    fun setUserDob(dob: String)

    fun setUserPassportCountry(value: String)

    fun setUserPassportDate(value: String)

    fun setUserPassport(value: String)

    fun setUserFnFCount(value: String)

    fun setUserPassportStatus(value: String)

    /**
     * Shares its key with setEmergencyFirstName in PreferenceHelper, so whichever of the two runs
     * last wins.
     */
    fun setUserEmergencyFirstName(userEmergencyFirstName: String)

    /**
     * Shares its key with setEmergencyLastName in PreferenceHelper, so whichever of the two runs
     * last wins.
     */
    fun setUserEmergencyLastName(userEmergencyLastName: String)

    /**
     * In PreferenceHelper the getter returns the debug country from setUserLocationDebug while
     * isDebugModeEnabled is true, and the stored value otherwise; setUserCountryCode below writes
     * a separate key.
     */
    var countryCode: String
    fun setUserCountryCode(code: String)

    var signUpModel: String

    /**
     * PreferenceHelper only reads this key, and clearUserInfo removes it with the other tokens.
     */
    val bounceJWTToken: String?
    /** The Bounce interceptors' name for [bounceJWTToken]: the Authorization value, as stored. */
    fun getAuthorizationToken(): String? = bounceJWTToken
    var bookingJwtToken: String
    var checkInJwtToken: String
    var autoCheckInJwtToken: String
    var accountJWTToken: String
    var radioAuthToken: String?
    val isNativeUITestMode: Boolean
    /**
     * Falls back to countryCode, debug switch included, when no value of its own is stored.
     */
    var telteZoCountryCode: String

    @Deprecated("")
    fun setSsoUserId(userId: String)

    fun setC2dmId(c2dmId: String)
    /**
     * Returns "" before the first setC2dmId.
     */
    fun getC2dmId(): String

    fun setAAPocketOpened(isShown: Boolean)

    /** Whether the wallet (pocket) has been opened once, as setAAPocketOpened stores it. */
    val isAAPocketOpened: Boolean

    val isRNScreen: Boolean?
    fun setIsRNScreen(isRnScreen: Boolean)

    var xcstraceId: String

    fun setUserLocationDebug(countryCode: String)

    var isPhoneVerificationRequired: Boolean

    var loginType: String

    var isEnabledReadReceipt: Boolean

    var isCombineAccountsDialogDisplayed: Boolean

    val isDebugModeEnabled: Boolean

    fun setSsoTicket(ticket: String)

    fun setFirstLogin(firstLogin: Boolean)

    /**
     * Null until a locale is stored; languageOrDefault is the read to use where a value is always
     * needed.
     */
    var language: String?

    val languageOrDefault: String
        get() = language ?: "en-GB"

    var isUserDeniedLocationPermission: Boolean

    var maybeLaterLocationPermissionFlag: Boolean

    /** Whether the home page's tooltip on the toolbar icons has been shown. */
    var isHomepageToolTipShown: Boolean

    /** Whether the home page's horizontal product tiles have played their onboarding nudge. */
    var isHorizontalListOnboardingAnimationCompleted: Boolean

    val faceQrCode: String?

    fun setFaceQrCode(faceQrCode: String)

    var geoCountryCode: String

    var facesToken: String

    val dataVisorToken: String

    var phoneNumber: String

    var phoneNumberWithoutDial: String

    var userDialCode: String?

    var dialingCode: String

    var selectedUserLocation: String?

    var selectedUserCountryCode: String?

    var briraZoSdkTestingEnv: String

    var geolocation: String

    var dashboardSessionId: String

    var facesId: String

    var tempWalletID: String

    var walletId: String

    var walletETag: String

    var walletLastModifiedDate: String

    var walletXcsTraceId: String

    var lastModifiedDate: String

    var eTag: String

    var bigMemberId: String

    /**
     * Writes USER_BIGMEM_ID, a key separate from the USER_BIG_MEMBER_ID that bigMemberId reads and
     * writes.
     */
    fun setBigId(bigId: String)

    var userFirstName: String

    var userLastName: String

    var userLocation: String

    var userBigPoints: Int

    var brirazoId: String

    var userCurrency: String

    var userGAClientId: String

    var chatFontSize: String

    var chatFontStyle: String

    var chatAvatarSize: String

    var accountAvtar: String

    var showAccountDeletionSurvey: Boolean

    var isOnboardingCompleted: Boolean
    fun setAppIcon(appIcon: String?)

    /**
     * True until a false is stored under FRESH_APP_INSTALL.
     */
    val isFreshAppInstall: Boolean

    var createdBySocial: String

    var personalEmail: String

    val DOB: String

    var countryName: String

    var isEnabledOtpFromSsoPublic: Boolean
    fun setEnabledOtpFromSsoUser(b: Boolean)

    /**
     * The three update methods each replace the whole stored string, so the caller passes the full
     * list or JSON, not one new entry.
     */
    fun updateRecentNameSearchedList(name: String)

    fun updateRecentPnrSearchedList(pnr: String)

    fun updateRecentBookingSearched(jsonString: String)

    val customerId: String
    fun setCustomerId(customerId: String?)

    fun setDOB(dob: String?)

    var userCity: String

    var userNearestAirport: String

    var userNearestAirportList: String

    var isUserPhoneNumberVerified: Boolean

    var isBypassFacesMatch: Boolean

    var isFacesCheckInPointToReg: Boolean

    var userPaxType: String

    fun setChatTutorialAcknowledged(b: Boolean)

    /**
     * Kept per signed-in user, so the value read changes when the SSO user id changes.
     */
    var isChatTncAcknowledged: Boolean

    var gameSnacksTncAllowed: Boolean

    val isBottomNavCoachMarkCoachMarkShown: Boolean

    fun setBottomNavCoachMarkShown(b: Boolean)

    var isAccountCoachmarkShown: Boolean

    var isFirebaseRemoteConfigUpdated: Boolean

    var notificationBannerLastViewedVersion: Int

    fun setNewFavouritesFlag(b: Boolean)

    var mobileNumber: String?

    fun setUserLoyaltyTier(loyaltyTier: String)

    fun setUserProfileNickname(nickname: String)

    val userProfileNickname: String?

    val userSsoStatus: String

    val isRNSocialAccountCoachmarkShown: Boolean
    fun setRNSocialAccountCoachmarkShown(b: Boolean)

    fun setFaceNationality(faceNationality: String)

    fun setDocType(docType: String)

    val credolabUploadInfoTime: Long

    fun setCredolabUploadInfoTime(time: Long?)

    val adsId: String

    val cacheClearedVersion: Int

    fun setCacheClearVersion(appVersion: Int)

    val applicationMode: String

    fun setApplicationMode(applicationMode: String?)

    val appIcon: String

    /**
     * The key joins a fixed prefix with lobKey, so each line of business keeps its own version
     * string.
     */
    fun getLobAppUpdate(lobKey: String): String?
    fun setLobAppUpdate(lobKey: String, optionalUpdateVersion: String)
    fun setEmergencyRelationship(relationship: String)
    fun setEmergencyFirstName(name: String)
    fun setEmergencyLastName(name: String)
    fun setEmergencyContact(contact: String)
    /**
     * Scoped per user: the user id is part of the key, so two accounts on one device keep separate
     * times.
     */
    fun getPasskeyBottomSheetTime(userId: String): Long
    fun getPasskeyBottomSheetTimeHomepage(userId: String): Long
    val todakStudioConsent: String?
    fun updateTodakStudioConsent(jsonString: String)
    var customer360Token: String

    var appsFlyerLink: String?

    var facesIsVerified: Boolean

    var destinationFromLOBHistory: String

    var originFromLOBHistory: String

    var LOBSearchHistory: String

    val deviceScreenHeight: Int

    val deviceScreenWidth: Int

    val recentBookingSearched: String?

    val recentNameSearchedList: String?

    val recentPnrSearchedList: String?

    fun setPasskeyBottomSheetTime(seconds: Long, userId: String)

    fun setPasskeyBottomSheetTimeHomepage(seconds: Long, userId: String)

    /** MainWorkManager: whether the push token has been sent. */
    fun isTokenPushed(): Boolean

    /** MainWorkManager: the stored boarding passes still wait to be migrated. */
    fun shouldMigrateBoardingPass(): Boolean

    /**
     * Migration counts as pending until this stores false; an unset value reads as true.
     */
    fun setBoardingPassMigration(migrate: Boolean)

    // Faces: what FacesViewModel keeps between its steps and the switches it reads.
    fun setFacesCurrentPnr(pnr: String)
    fun getShowExitRow(): Boolean
    fun getEnforceExitRowPassport(): Boolean
    fun isEnableDociEnforcement(): Boolean
    fun setUpdatingPassportString(passport: String?)
    fun getFacesActiveLang(): String
    fun setFacesAttemptLimitError(attempts: com.lannotix.postbooking.checkin.model.CheckInFacesAttemptsResponse)
    // The SSO session, as the session token manager and its interceptors keep it.
    fun getApiKey(): String?
    fun setApiKey(apiKey: String)
    fun getClientId(): String?
    fun setClientId(clientId: String)
    fun setClientKeyTimestamp(timestamp: Long)
    /**
     * clearUserInfo removes access_token, id_token and api_key, but not client_id or the
     * timestamps.
     */
    fun getAccessToken(): String?
    fun setAccessToken(accessToken: String)
    fun setAccessTokenTimestamp(timestamp: Long)
    fun getRefreshToken(): String?
    fun setRefreshTokenTimestamp(timestamp: Long)
    fun getIdToken(): String?
    fun getUserId(): String
    fun getUsername(): String?
    fun getPassword(): String?

    companion object {
        // The values [loginType] holds, one a login method.
        const val TYPE_EMAIL = "email"
        const val TYPE_GOOGLE = "google"
        const val TYPE_FB = "facebook"
    }

    /**
     * Reads what setEnabledOtpFromSsoUser writes; false when unset.
     */
    fun isEnabledOtpFromSsoUser(): Boolean

    /**
     * Unlike isChatTncAcknowledged, one value covers every user on the device.
     */
    fun isChatTutorialAcknowledged(): Boolean
}
