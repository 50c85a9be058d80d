/*
 * Fetches a web link for a booking reference and passes it, or null, to the callback on the main
 * dispatcher. "view_itinerary" uses a separate lookup and reads its itinerary field.
 */
package com.lannotix.postbooking.myorders

import com.lannotix.core.utils.DispatchersProvider
import kotlinx.coroutines.withContext

internal suspend fun OrdersViewModel.getAvalonActionLink(
    actionType: String,
    reference: String,
    callback: (String?) -> Unit
) {
    val result = if (actionType == "view_itinerary")
        bookingsRepository.getAvalonActionWebLinkViewItinerary(reference)?.link?.itinerary
    else
        bookingsRepository.getAvalonActionWebLink(reference)?.link
    withContext(DispatchersProvider.main) {
        callback.invoke(result)
    }
}
