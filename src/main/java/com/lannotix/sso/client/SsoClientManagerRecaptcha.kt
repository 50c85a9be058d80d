package com.lannotix.sso.client

private suspend fun SsoClientManager.initRecaptchaIfLoggedOut(recaptchaManager: RecaptchaManager?) {
    // Skipped when already logged in; a null manager skips it too.
    if (repository.isLoggedIn().not()) {
        recaptchaManager?.initClient()
    }
}
