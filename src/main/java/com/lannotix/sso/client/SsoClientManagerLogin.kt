/*
 * Logs in with credentials and then loads the user, always requesting the token before fetching
 * the user.
 */
package com.lannotix.sso.client

private suspend fun SsoClientManager.loginWithCredentials(
    username: String,
    password: String,
    isRegistration: Boolean,
    appId: String?,
    use2FA: String?,
    isAAG: String?,
    storeSession: String?,
    deviceID: String?,
) = run {
    // The token result is not kept; if this call throws, fetchUser is never reached.
    repository.getAccessTokenByCredentials(
        username,
        password,
        isRegistration,
        appId,
        use2FA,
        isAAG,
        storeSession,
        deviceID,
    )
    // As the last expression in run, its value is what the whole function returns.
    repository.fetchUser()
}
