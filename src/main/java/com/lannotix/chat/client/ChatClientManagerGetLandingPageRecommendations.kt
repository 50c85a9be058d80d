/*
 * Passes all six recommendation query arguments to the repository in the same order and returns
 * its result unchanged.
 */
package com.lannotix.chat.client

internal suspend fun ChatClientManager.getLandingPageRecommendations(mobileUUID: String, filteredByItemList: String, sourceName: String, sortBy: String, channelUrl: String, limit: String) = run {
	repo.getLandingPageRecommendations(mobileUUID, filteredByItemList, sourceName, sortBy, channelUrl, limit)
}
