/*
 * Each deliver() call passes the response's URL to the callback, or null when there is no
 * response.
 */
package com.lannotix.postbooking

import com.lannotix.postbooking.mmb.flights.model.AddOnsPageDeepLinkResponse

internal class AddOnsPageDeepLinkDelivery(
    private val callback: (String?) -> Unit,
    private val response: AddOnsPageDeepLinkResponse?,
) {
    fun deliver() {
        callback(response?.url)
    }
}
