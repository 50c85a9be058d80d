package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Domain model representing landing page recommendation data containing product recommendations.
 * 
 * @property data List of recommended product data items
 * 
 * Serialization:
 * - Default values ensure robust deserialization
 */
@Serializable

data class LandingPageRecommendationData(
    val data: List<DataItem>? = emptyList()
) {

    /**
     * A null list prints as data=null, while an empty one prints as data=[].
     */
    override fun toString(): String =
        "LandingPageRecommendationData(" +
                "data=$data" +
                ")"





}
