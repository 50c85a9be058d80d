/*
 * Exposes the SDK name and version string through constant getters.
 */
package com.lannotix.payment.client

internal object BuildKonfig {
    val SDK_NAME: String get() = "payment-client"
    val SDK_VERSION: String get() = "1.2.0-beta.7"
}
