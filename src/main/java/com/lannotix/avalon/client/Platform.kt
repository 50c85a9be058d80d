package com.lannotix.avalon.client

import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings
import io.quateza.kmp.core.CoreClient
import io.quateza.kmp.core.Settings

/**
 * Single Settings instance for this module, created when the file's top-level properties are first
 * initialised.
 */
internal val settings = Settings.get()

/** A key-value store of its own for this module: the app's shared preferences file [name]. */
internal fun PlatformLocalStore(name: String): Settings = Settings(
    SharedPreferencesSettings(CoreClient.context.getSharedPreferences(name, Context.MODE_PRIVATE))
)
