package com.tallevel.litecore.storage

import com.tallevel.litecore.models.WalletType

interface KeyValueStore {

    val uid: String?
    val iv: String?
    val phoneNumber: String?
    val token: String?
    val refreshToken: String?
    val accessTokenExpiry: String?
    val walletType: WalletType?
    val otpToken: String?
    val passcode: String?

    var devicePublicKey: String?
    val devicePrivateKey: String?
    var backendPublicKey: String?


    fun successOtp(
        _otpToken: String?
    )

    /**
     * Stores the full session after login; walletType is the only non-null argument.
     */
    fun successLogin(
        _accessToken: String?,
        _refreshToken: String?,
        _accessTokenExpiry: String?,
        _walletType: WalletType,
        _passcode: String?
    )

    /**
     * Replaces only the token fields, leaving walletType and passcode as they are.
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

    fun setBpRegion(bpRegion: String?)

    /**
     * devicePrivateKey is read-only on the interface, so this is its only setter.
     */
    fun setDevicePrivateKey(key: String?)
}
