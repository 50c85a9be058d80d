/*
 * Each property reads and writes one fixed key of the shared store. Nullable strings go through
 * put, so setting null deletes the key. Non-null strings and booleans are always written and read
 * back with a default. clearAllSettings removes every key in KEYS, so a key stored here but
 * missing from KEYS survives a clear.
 */
package com.lannotix.sso.client

import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.cache.SimpleModelDatabase
import com.lannotix.sso.models.RegisteredPasskey
import io.quateza.kmp.core.Settings

/**
 * What SsoClientManager keeps between runs (tokens, ids, the client's api key, the passkeys and the
 * one-time tokens of a login in progress), in the shared key-value [Settings].
 */
internal class SsoClientSettingsManager(private val store: Settings = settings) : ISettingsManager {

    /**
     * Reads null while the key is absent; writing null removes the key instead of storing
     * anything. The next four nullable tokens and ids work the same way.
     */
    override var refreshToken: String?
        get() = store.getStringOrNull("sso_refresh_token")
        set(value) = put("sso_refresh_token", value)

    override var accessToken: String?
        get() = store.getStringOrNull("sso_access_token")
        set(value) = put("sso_access_token", value)

    override var idToken: String?
        get() = store.getStringOrNull("sso_id_token")
        set(value) = put("sso_id_token", value)

    override var userId: String?
        get() = store.getStringOrNull("sso_user_id")
        set(value) = put("sso_user_id", value)

    override var twoFAToken: String?
        get() = store.getStringOrNull("sso_two_fa_token")
        set(value) = put("sso_two_fa_token", value)

    /**
     * Passkeys are handed the same store and the "sso_passkeys" key, which KEYS also lists, and
     * each RegisteredPasskey goes through the lambda by its id.
     */
    override val passKeys = SimpleModelDatabase(store, "sso_passkeys", RegisteredPasskey.serializer()) { it.id }

    /**
     * Reads "" until a client id has been written; there is no null state.
     */
    override var clientId: String
        get() = store.getString("sso_client_id", "")
        set(value) = store.putString("sso_client_id", value)

    /**
     * The set is saved as one newline-joined string: {"a","b"} becomes "a\nb" and splits back to
     * {"a","b"}. An unset or empty value gives "", which splits to [""] and filters to an empty
     * set. An origin that contains '\n' would come back as two.
     */
    override var trustedOrigins: Set<String>
        get() = store.getString("sso_trusted_origins", "").split('\n').filter { it.isNotEmpty() }.toSet()
        set(value) = store.putString("sso_trusted_origins", value.joinToString("\n"))

    override var apiKey: String?
        get() = store.getStringOrNull("sso_api_key")
        set(value) = put("sso_api_key", value)

    override var isDefaultMobileLogin: Boolean
        get() = store.getBoolean("sso_default_mobile_login", false)
        set(value) = store.putBoolean("sso_default_mobile_login", value)

    /**
     * Only a setter exists here; the flag is still removed by clearAllSettings.
     */
    override fun setUserMobileVerified(verified: Boolean) = store.putBoolean("sso_user_mobile_verified", verified)

    /**
     * An empty string stands for no token, here and in the next two OTP tokens.
     */
    override var emailOtpAuthToken: String
        get() = store.getString("sso_email_otp_auth_token", "")
        set(value) = store.putString("sso_email_otp_auth_token", value)

    override var mobileOtpAuthToken: String
        get() = store.getString("sso_mobile_otp_auth_token", "")
        set(value) = store.putString("sso_mobile_otp_auth_token", value)

    override var mobileVerificationToken: String
        get() = store.getString("sso_mobile_verification_token", "")
        set(value) = store.putString("sso_mobile_verification_token", value)

    /**
     * Removes only the listed keys, one by one.
     */
    override fun clearAllSettings() {
        KEYS.forEach { store.remove(it) }
    }

    /**
     * Removing on null makes getStringOrNull return null afterwards rather than a stale value.
     */
    private fun put(key: String, value: String?) = if (value == null) store.remove(key) else store.putString(key, value)

    private companion object {
        // The fourteen keys used above, including the passkey, boolean and non-null ones.
        val KEYS = listOf(
            "sso_refresh_token", "sso_access_token", "sso_id_token", "sso_user_id", "sso_two_fa_token", "sso_passkeys",
            "sso_client_id", "sso_trusted_origins", "sso_api_key", "sso_default_mobile_login", "sso_user_mobile_verified",
            "sso_email_otp_auth_token", "sso_mobile_otp_auth_token", "sso_mobile_verification_token",
        )
    }
}
