/*
 * Passes the header map and request body of the pair to AddOnsPageApiService and returns its
 * response; a null pair makes no call and yields null.
 */
package com.lannotix.postbooking.mmb.flights.repository

import com.lannotix.postbooking.mmb.flights.model.AddOnsPageDeepLinkRequest
import com.lannotix.postbooking.mmb.flights.model.AddOnsPageDeepLinkResponse

class AddOnPageDeepLinkRepository(val addOnsPageApiService: AddOnsPageApiService) {

    suspend fun getAddonsPageDeepLink(parameters: Pair<HashMap<String, String>, AddOnsPageDeepLinkRequest>?): AddOnsPageDeepLinkResponse? {
        parameters?.let {
            return addOnsPageApiService.getAddonsPageDeepLink(
                headers = parameters.first,
                addOnPageDeepLinkRequest = parameters.second
            )
        }
        return null
    }
}
