/*
 * Serializable wrapper holding the list of feature status items from the API.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
internal data class FeaturesModel(
    val features: List<FeatureStatusItemModel>
)
