package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Single data item
 */
@Serializable
data class DataItem(
    val id: String? = "",
    val viewType: String? = "",
    val header: String? = "",
    val subHeader: String? = "",
    val lottieUrl: String? = "",
    val viewMoreData: ViewMoreData? = null,
    val featuredItems: List<FeaturedItem> = emptyList(),
    val analyticsEvent: AnalyticsEvent? = null
) {
    /**
     * Check if this item has content in the subHeader
     */
    fun hasSubHeaderContent(): Boolean {
        // Null and an empty string both count as no content.
        return !subHeader.isNullOrEmpty()
    }

    /**
     * Check if this item's view type is a recommendation
     */
    fun isViewTypeRecommendation(): Boolean {
        // Case-sensitive substring match; a null viewType gives false.
        return viewType?.contains("recommendation") == true
    }
}
