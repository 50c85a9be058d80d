/*
 * Asks the repository for an access token from a username and password, passing every argument
 * through unchanged.
 */
package com.lannotix.sso.client

/**
 * Null flags and ids stay null; no defaults are filled in here.
 */
private suspend fun SsoClientManager.accessTokenByCredentials(
    username: String,
    password: String,
    isRegistration: Boolean,
    appId: String?,
    use2FA: String?,
    isAAG: String?,
    storeSession: String?,
    deviceId: String?
) = repository.getAccessTokenByCredentials(
    username,
    password,
    isRegistration,
    appId,
    use2FA,
    isAAG,
    storeSession,
    deviceId
)
