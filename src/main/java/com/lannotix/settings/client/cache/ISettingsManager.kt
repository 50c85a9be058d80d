/*
 * Declares the contract for loading a list of settings and reading one back as a string.
 */
package com.lannotix.settings.client.cache

import com.lannotix.settings.models.SettingData

interface ISettingsManager {
    fun loadSettings(
        settingsList: List<SettingData>,
        forceReload: Boolean = false
    )
    fun getString(key: String, default: String = ""): String
}
