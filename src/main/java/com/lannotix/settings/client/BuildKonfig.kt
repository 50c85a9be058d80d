package com.lannotix.settings.client

/**
 * Build-time constants for the settings-client SDK.
 */
object BuildKonfig {
    /** SDK artifact name. */
    val SDK_NAME: String = "settings-client"
    /** SDK version. */
    val SDK_VERSION: String = "1.3.0-beta.1"
}
