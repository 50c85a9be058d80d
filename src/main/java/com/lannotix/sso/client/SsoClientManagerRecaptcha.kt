package com.lannotix.sso.client

import com.lannotix.sso.client.repositories.SsoClientRepository

private suspend fun SsoClientManager.initRecaptchaIfLoggedOut(recaptchaManager: RecaptchaManager?) {
    // Skipped when already logged in; a null manager skips it too.
    if (repository.isLoggedIn().not()) {
        recaptchaManager?.initClient()
    }
}

/**
 * For a logged-in user: readies the reCAPTCHA client, so that the challenges of later calls (2FA,
 * OTP) find it created.
 */
internal suspend fun SsoClientManager.observeRecaptchaConfiguration(
    repository: SsoClientRepository,
    recaptchaManager: RecaptchaManager,
) {
    if (repository.isLoggedIn()) {
        recaptchaManager.initClient()
    }
}
