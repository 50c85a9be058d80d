/*
 * Declares the contract for persisted client state: tokens, user id, client settings and
 * short-lived OTP tokens, plus a keyed store of registered passkeys and one call that wipes
 * everything.
 */
package com.lannotix.sso.client.cache

import com.lannotix.sso.models.RegisteredPasskey

interface ISettingsManager {

    // Data properties
    var refreshToken: String?
    var accessToken: String?
    var idToken: String?
    var userId: String?
    var twoFAToken: String?

    // Models

    val passKeys: SimpleModelDatabase<RegisteredPasskey>

    // Settings

    var clientId: String

    var trustedOrigins: Set<String>
    var apiKey: String?
    var isDefaultMobileLogin: Boolean

    /**
     * Only a setter is declared for the verified flag; no matching property is exposed.
     */
    fun setUserMobileVerified(verified: Boolean)

    // Temporal vars

    var emailOtpAuthToken: String
    var mobileOtpAuthToken: String
    var mobileVerificationToken: String

    // All
    fun clearAllSettings()

}
