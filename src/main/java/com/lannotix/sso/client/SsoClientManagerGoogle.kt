/*
 * Passes a Google ID token to the repository's token call.
 */
package com.lannotix.sso.client

/**
 * A null customerId reaches the repository as an empty string, while a null appId is passed on as
 * null.
 */
private suspend fun SsoClientManager.accessTokenByGoogle(
    googleIdToken: String,
    customerId: String?,
    isRegisterAction: Boolean,
    appId: String?,
) = repository.getAccessTokenByGoogleAuthentication(
    googleIdToken,
    customerId.orEmpty(),
    isRegisterAction,
    appId,
)
