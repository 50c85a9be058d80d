/*
 * Keeps session, device-key and login values as strings in one lazily created Settings store, each
 * value under its own key. Every setter deletes its key when handed null and writes the string
 * otherwise, so a getter returns null both for a cleared entry and for one that was never set.
 * refreshExpiredToken, successLogin and successOtp are batches of these setters. They move the
 * stored state between flow steps: login writes tokens, wallet type and passcode and drops the OTP
 * token, and OTP success writes its token and drops the IV and backend public key.
 */
package com.tallevel.litecore.storage

import com.tallevel.litecore.models.WalletType
import com.russhwolf.settings.Settings

class KeyValueStoreImpl : KeyValueStore {

    /**
     * The Settings instance is built on first use of settings, not when this class is constructed;
     * the Lazy itself is public, so callers can test isInitialized without forcing creation.
     */
    val settingsLazy = lazy { Settings() }
    val settings by settingsLazy

    /**
     * Wipes every entry in this Settings store at once, including device keys and the passcode,
     * not only session tokens.
     */
    override fun cleanStorage() {
        settings.clear()
    }

    override fun getAccessTokenExpiry() =
        settings.getStringOrNull(StorageKeys.TOKEN_EXPIRY.key)

    override fun getBackendPublicKey() =
        settings.getStringOrNull(StorageKeys.BE_PUBLIC_KEY.key)

    override fun getDevicePrivateKey() =
        settings.getStringOrNull(StorageKeys.DEVICE_PRIVATE_KEY.key)

    override fun getDevicePublicKey() =
        settings.getStringOrNull(StorageKeys.DEVICE_PUBLIC_KEY.key)

    override fun getIv() =
        settings.getStringOrNull(StorageKeys.IV.key)

    override fun getOtpToken() =
        settings.getStringOrNull(StorageKeys.OTP_TOKEN.key)

    override fun getPasscode() =
        settings.getStringOrNull(StorageKeys.PASSCODE.key)

    override fun getPhoneNumber() =
        settings.getStringOrNull(StorageKeys.PHONE_NUMBER.key)

    override fun getRefreshToken() =
        settings.getStringOrNull(StorageKeys.REFRESH_TOKEN.key)

    override fun getToken() =
        settings.getStringOrNull(StorageKeys.TOKEN.key)

    override fun getUid() =
        settings.getStringOrNull(StorageKeys.UID.key)

    /**
     * The stored string, possibly null, is handed straight to WalletType.mapStringToEnum, so the
     * result for a missing entry is whatever that function returns for null.
     */
    override fun getWalletType() =
        settings.getStringOrNull("WALLET_TYPE")
        .let { WalletType.mapStringToEnum(it) }

    /**
     * Each argument replaces its entry outright: passing null for _refreshToken deletes the stored
     * refresh token rather than keeping the old one.
     */
    override fun refreshExpiredToken(
        _accessToken: String?,
        _refreshToken: String?,
        _accessTokenExpiry: String?
    ) {
        setToken(_accessToken)
        setRefreshToken(_refreshToken)
        setAccessTokenExpiry(_accessTokenExpiry)
    }

    /**
     * Same pattern as every setter below: null removes the key, so no entry ever holds a
     * placeholder for "absent".
     */
    fun setAccessTokenExpiry(value: String?) {
        val key = StorageKeys.TOKEN_EXPIRY.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    override fun setBackendPublicKey(value: String?) {
        val key = StorageKeys.BE_PUBLIC_KEY.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    override fun setBpRegion(value: String?) {
        val key = StorageKeys.BP_REGION.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    override fun setDevicePrivateKey(value: String?) {
        val key = StorageKeys.DEVICE_PRIVATE_KEY.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    override fun setDevicePublicKey(value: String?) {
        val key = StorageKeys.DEVICE_PUBLIC_KEY.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    override fun setIv(value: String?) {
        val key = StorageKeys.IV.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    fun setOtpToken(value: String?) {
        val key = StorageKeys.OTP_TOKEN.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    override fun setPasscode(value: String?) {
        val key = StorageKeys.PASSCODE.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    override fun setPhoneNumber(value: String?) {
        val key = StorageKeys.PHONE_NUMBER.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    fun setRefreshToken(value: String?) {
        val key = StorageKeys.REFRESH_TOKEN.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    fun setToken(value: String?) {
        val key = StorageKeys.TOKEN.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    override fun setUid(value: String?) {
        val key = StorageKeys.UID.key
        if (value == null) settings.remove(key) else settings.putString(key, value)
    }

    /**
     * The enum is stored by its name, for example a constant named X is saved as the string "X"; a
     * null wallet type removes the entry.
     */
    fun setWalletType(value: WalletType?) {
        val key = StorageKeys.WALLET_TYPE.key
        val name = value?.name
        if (name == null) settings.remove(key) else settings.putString(key, name)
    }

    override fun successLogin(
        _accessToken: String?,
        _refreshToken: String?,
        _accessTokenExpiry: String?,
        _walletType: WalletType,
        _passcode: String?
    ) {
        setToken(_accessToken)
        setRefreshToken(_refreshToken)
        setAccessTokenExpiry(_accessTokenExpiry)
        // _walletType is non-null, so login always leaves a wallet type stored, unlike the
        // nullable token arguments.
        setWalletType(_walletType)
        setPasscode(_passcode)
        // Login clears any leftover OTP token, so a later getOtpToken returns null until
        // successOtp stores a new one.
        setOtpToken(null)
    }

    override fun successOtp(_otpToken: String?) {
        setOtpToken(_otpToken)
        // After OTP success the IV and backend public key are deleted, so getIv and
        // getBackendPublicKey return null until set again.
        setIv(null)
        setBackendPublicKey(null)
    }
}
