/*
 * Fixed build-time constants naming the SDK and a reCAPTCHA test token.
 */
package com.lannotix.sso.client

internal object BuildKonfig {
    val SDK_NAME: String = "sso-client"
    val SDK_VERSION: String = "1.10.0-beta.28"
    val RECAPTCHA_TEST_TOKEN: String = "test"
}
