package com.lannotix.homepage.v3.ui

import androidx.paging.compose.LazyPagingItems
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.Event
import com.lannotix.homepage.repository.RecommendationType
import com.lannotix.homepage.v3.model.RecommendationItem
import org.koin.java.KoinJavaComponent

/**
 * Tracks the recommendation cards laid out between [firstVisible] and [lastVisible]: one event
 * with the list (the tab's name and [source]) and the ids of the loaded items of that range, read
 * with peek so that tracking triggers no page load.
 */
fun trackRecommendationListView(
    items: LazyPagingItems<*>,
    type: RecommendationType,
    source: String,
    firstVisible: Int,
    lastVisible: Int
) {
    val visible = (firstVisible..minOf(lastVisible, items.itemCount - 1))
        .mapNotNull { items.peek(it) as? RecommendationItem }
    if (visible.isEmpty()) return
    val map = hashMapOf<String, Any>(
        "listName" to "recommendationListing|" + RecommendationType.getRecommendationTypeText(type) + "|" + source,
        "recommendationType" to type.value,
        "itemIds" to visible.mapNotNull { it.lobItemId }.joinToString(","),
        "firstPosition" to firstVisible,
        "lastPosition" to lastVisible
    )
    KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java)
        .trackEvent(Event(eventCategory = "app", eventName = "recommendation_list_view"), map)
}
