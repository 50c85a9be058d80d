/*
 * Serializable record naming a feature and whether it is enabled.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureStatusItemModel(
    @SerialName("feature") val feature: String,
    @SerialName("enabled") val enabled: Boolean,
)
