/*
 * Exposes the SDK name and version as fixed strings through getters.
 */
package com.lannotix.chat.client

object BuildKonfig {
    val SDK_NAME: String
        get() = "chat-client"
    val SDK_VERSION: String
        get() = "1.3.0-beta.13"
}
