/*
 * Declares the stored session and credential fields as nullable getters and setters, plus grouped
 * writes for OTP success, login and token refresh, and one call that wipes storage.
 */
package com.tallevel.litecore.storage

import com.tallevel.litecore.models.WalletType

interface KeyValueStore {

    // Read through getters, as the store and its callers name them.
    fun getUid(): String?
    fun getIv(): String?
    fun getPhoneNumber(): String?
    fun getToken(): String?
    fun getRefreshToken(): String?
    fun getAccessTokenExpiry(): String?
    fun getWalletType(): WalletType?
    fun getOtpToken(): String?
    fun getPasscode(): String?
    fun getDevicePublicKey(): String?
    fun setDevicePublicKey(value: String?)
    fun getDevicePrivateKey(): String?
    fun getBackendPublicKey(): String?
    fun setBackendPublicKey(value: String?)


    fun successOtp(
        _otpToken: String?
    )

    /**
     * Saves the login result in one call; walletType is the only parameter that cannot be null.
     */
    fun successLogin(
        _accessToken: String?,
        _refreshToken: String?,
        _accessTokenExpiry: String?,
        _walletType: WalletType,
        _passcode: String?
    )

    /**
     * Takes only the token triple; unlike successLogin, it leaves the wallet type and passcode as
     * they are.
     */
    fun refreshExpiredToken(
        _accessToken: String?,
        _refreshToken: String?,
        _accessTokenExpiry: String?
    )

    fun cleanStorage()

    fun setIv(iv: String?)

    fun setPasscode(passcode: String?)

    fun setPhoneNumber(phoneNumber: String?)

    fun setUid(uid: String?)

    /**
     * No getter for this value is declared here.
     */
    fun setBpRegion(bpRegion: String?)

    fun setDevicePrivateKey(key: String?)
}
