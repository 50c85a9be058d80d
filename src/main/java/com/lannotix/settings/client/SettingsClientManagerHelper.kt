/*
 * Contract supplying API key, ID token and login state to the settings client.
 */
package com.lannotix.settings.client

abstract class SettingsClientManagerHelper {
    abstract suspend fun getClientAPIKey(): String?
    abstract suspend fun getIdToken(): String?
    abstract fun isLoggedIn(): Boolean
}
