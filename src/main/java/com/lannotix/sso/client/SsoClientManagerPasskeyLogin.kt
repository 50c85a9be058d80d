/*
 * Completes a passkey login for a challenge, then returns the fetched user.
 */
package com.lannotix.sso.client

internal suspend fun SsoClientManager.loginByPasskeyAndFetchUser(
    challengeId: String,
    response: String?
) = run {
    repository.loginByPasskey(challengeId, response)
    // Runs only after loginByPasskey returns.
    repository.fetchUser()
}
