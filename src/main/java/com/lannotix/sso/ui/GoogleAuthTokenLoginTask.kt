/*
 * Verifies a Google id token and signs in through the view model only when verification returns an
 * audience. A null token skips both steps.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.await

internal class GoogleAuthTokenLoginTask(
    val idToken: String?,
    val viewModel: SsoViewModel,
    val locale: String,
    val source: String
) {
    suspend fun run() {
        val googleAuthToken = if (idToken == null) null
        else viewModel.clientManager.verifyGoogleIdToken(idToken).await()

        if (idToken != null && googleAuthToken?.aud != null) {
            viewModel.loginViaGoogle(idToken, googleAuthToken.aud!!, locale, source)
        }
    }
}
