/*
 * Forwards a deep-link request to the Bounce API service and suspends until it answers. A null
 * request returns null at once, without calling the service.
 */
package com.lannotix.postbooking.bounce.repository

import com.lannotix.postbooking.bounce.BounceAPIService
import com.lannotix.postbooking.bounce.model.BounceDeepLinkRequest
import com.lannotix.postbooking.bounce.model.BounceDeepLinkResponse

class BounceRepository(private val bounceAPIService: BounceAPIService) {

    suspend fun get(parameters: BounceDeepLinkRequest?): BounceDeepLinkResponse? {
        parameters?.let {
            return bounceAPIService.getBounceDeepLink(parameters)
        } ?: return null
    }
}
