/*
 * Reads and writes a nullable dark-theme flag in the injected Settings store under one fixed key.
 */
package com.lannotix.phoenix.client.cache

import io.quateza.kmp.core.Settings
import io.quateza.kmp.core.get
import io.quateza.kmp.core.set

class SettingsManager(private val settings: Settings) {

    /**
     * Both accessors go straight to settings with no local caching.
     */
    var inDarkTheme: Boolean?
        get() = settings.get(key = IS_DARK_THEME)
        set(value) = settings.set(key = IS_DARK_THEME, value = value)

    companion object {
        // Renaming this key stops reads from finding values stored under the old name.
        private const val IS_DARK_THEME = "pd_is_dark_mode"
    }
}
