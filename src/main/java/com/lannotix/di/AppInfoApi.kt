package com.lannotix.di

/** What the KMP clients ask the app for: a configuration text by its AppInfo key. */
interface AppInfoApi {
    fun getConfigString(appInfo: String): String
}

/** The keys of the app's configuration texts; a JSON text's key is also the bridge key that may hold it. */
object AppInfo {
    const val SETTINGS_API_KEY_VALUE = "settings_api_key_value"
    const val CONFIG_JSON = "config_json"
    const val IN_APP_ACCOUNT_JSON = "in_app_account_json"
}
