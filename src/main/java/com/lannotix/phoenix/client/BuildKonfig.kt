/*
 * Fixed SDK name and version strings, rebuilt by getters on every access.
 */
package com.lannotix.phoenix.client

object BuildKonfig {
    val SDK_VERSION: String get() = "6.22.0-beta.7"
    val SDK_NAME: String get() = "phoenix-client"
}
