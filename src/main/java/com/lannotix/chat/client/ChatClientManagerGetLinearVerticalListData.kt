/*
 * Calls the repository's getLinearVerticalListingData with the same six arguments in the same
 * order and returns its result.
 */
package com.lannotix.chat.client

internal suspend fun ChatClientManager.getLinearVerticalListData(mobileUUID: String, mobileNumber: String, sourceName: String, sortBy: String, channelUrl: String, limit: String) = run {
	repo.getLinearVerticalListingData(mobileUUID, mobileNumber, sourceName, sortBy, channelUrl, limit)
}
