package com.lannotix.settings.client

import io.quateza.kmp.core.Settings

/**
 * Shared [Settings] instance created with the default configuration.
 */
val settings: Settings = Settings.get()
