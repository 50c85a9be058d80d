/*
 * Serializable wrapper that holds a list of SettingData as one JSON object.
 */
package com.lannotix.settings.models

import kotlinx.serialization.Serializable

@Serializable
data class SettingDataList(val list: List<SettingData>)
