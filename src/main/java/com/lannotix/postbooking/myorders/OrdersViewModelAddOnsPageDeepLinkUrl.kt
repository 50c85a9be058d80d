/*
 * Builds the header and request for an add-ons page deep link from a journey segment, asks the
 * repository for the link, and passes its URL to the callback on the main dispatcher. Exceptions
 * are not caught here, so they travel up to the calling coroutine.
 */
package com.lannotix.postbooking.myorders

import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.postbooking.util.PostBookingHelper
import kotlinx.coroutines.withContext

internal suspend fun OrdersViewModel.getAddOnsPageDeepLinkURL(
    journeySegment: JourneySegments,
    bookingType: String,
    language: String,
    callback: (String?) -> Unit
) {
    val journeyDeeplinkBookingType = journeySegment.bookingType
    // The segment's own booking type wins, and the bookingType string is converted only when the
    // segment's value is null.
    val deepLinkHeader = PostBookingHelper.getDeepLinkHeader(
        bookingType = journeyDeeplinkBookingType ?: getBookingTypeFromString(bookingType),
        language = language
    )
    val deepLinkRequestModel = buildAddOnsPageDeepLinkRequest(journeySegment)
    val result = addOnPageDeepLinkRepository.getAddonsPageDeepLink(
        Pair(deepLinkHeader, deepLinkRequestModel)
    )
    // A null result or a null url reaches the callback as null.
    withContext(DispatchersProvider.main) {
        callback.invoke(result?.url)
    }
}
