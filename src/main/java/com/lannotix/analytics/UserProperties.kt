/*
 * Holds one snapshot of device, app, account and locale attributes as an immutable value that
 * kotlinx.serialization can encode and decode. Callers build it either through the constructor or
 * through the companion factory, which takes every field explicitly. Only isLogin is non-nullable.
 */
package com.lannotix.analytics

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serialized keys come from the property names, so renaming a property changes the encoded form.
 * The last three fields default to null, so input without them still decodes.
 */
@Keep
@Serializable
public data class UserProperties(
    public val deviceBrand: String?,
    public val deviceModel: String?,
    public val deviceID: String?,
    public val osVersion: String?,
    public val appVersion: String?,
    public val isLogin: Boolean,
    public val ssoId: String?,
    public val gaClientId: String?,
    public val userID: String?,
    public val adsId: String?,
    public val mcc: String?,
    public val mnc: String?,
    public val briraZo: Boolean?,
    public val currency: String?,
    public val station: String?,
    public val countryCode: String?,
    public val facesId: String?,
    public val userLoyalty: String?,
    public val walletId: String?,
    public val local: String? = null,
    public val appsIcon: String? = null,
    public val applicationMode: String? = null,

    ) {
    public companion object {
        /**
         * Unlike the constructor, this factory gives no parameter a default, so the last three
         * must be passed, even as null.
         */
        public fun createUserProperties(
            deviceBrand: String?,
            deviceModel: String?,
            deviceID: String?,
            osVersion: String?,
            appVersion: String?,
            isLogin: Boolean,
            ssoId: String?,
            gaClientId: String?,
            userID: String?,
            adsId: String?,
            mcc: String?,
            mnc: String?,
            briraZo: Boolean?,
            currency: String?,
            station: String?,
            countryCode: String?,
            facesId: String?,
            userLoyalty: String?,
            walletId: String?,
            local: String?,
            appsIcon: String?,
            applicationMode: String?
        ): UserProperties {
            // Arguments are positional, and most share type String?, so reordering parameters
            // would still compile but would put values in the wrong fields.
            return UserProperties(
                deviceBrand, deviceModel, deviceID, osVersion, appVersion, isLogin, ssoId, gaClientId,
                userID, adsId, mcc, mnc, briraZo, currency, station, countryCode,
                facesId, userLoyalty, walletId, local, appsIcon, applicationMode
            )
        }
    }
}
