/*
 * Asks the repository which OTP options apply to a login and returns them as an array.
 */
package com.lannotix.sso.client

import com.lannotix.sso.models.OtpOptions

/**
 * Unlike the credential login, every argument here is non-null. toTypedArray copies the
 * repository's list into a new array, so an empty list gives an empty array.
 */
private suspend fun SsoClientManager.fetchOtpOptionsArray(
    username: String,
    password: String,
    isRegistration: Boolean,
    appId: String,
    use2FA: String,
    isAAG: String,
    storeSession: String,
    deviceId: String,
): Array<OtpOptions> =
    repository.fetchOtpOptions(
        username,
        password,
        isRegistration,
        appId,
        use2FA,
        isAAG,
        storeSession,
        deviceId
    ).toTypedArray()
