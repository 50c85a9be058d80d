/*
 * Holds an optional list of settings, read and written as JSON through Moshi.
 */
package com.lannotix.core.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CacheSettings(
    val settingsList: List<SettingsModel>? = null
)
