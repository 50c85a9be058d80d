/*
 * Hands a Facebook access token, the register flag and the app id to the repository's token call
 * unchanged.
 */
package com.lannotix.sso.client

private suspend fun SsoClientManager.accessTokenByFacebook(
    fbAccessToken: String,
    isRegisterAction: Boolean,
    appId: String?,
) = repository.getAccessTokenByFacebookAuthentication(
    fbAccessToken,
    isRegisterAction,
    appId,
)
