/*
 * Builds the add-ons deep-link request for one journey, with a flight-typed header for the booking
 * reference, and asks the repository for the link. The callback then receives the link's URL, or
 * null when no link comes back, on the main dispatcher.
 */
package com.lannotix.postbooking.checkin

import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.postbooking.checkin.model.CheckinBookingData
import com.lannotix.postbooking.util.PostBookingHelper
import kotlinx.coroutines.withContext

internal suspend fun fetchAddOnsPageDeepLinkUrl(
    viewModel: CheckInViewModel,
    bookingRef: String,
    checkinBookingData: CheckinBookingData,
    journeyKey: String,
    callback: (String?) -> Unit
) {
    val repository = viewModel.aadOnPageDeepLinkRepository
    val header = PostBookingHelper.getDeepLinkHeader("type_flight", bookingRef)

    val bodyRequest = viewModel.buildAddOnsPageDeepLinkRequest(checkinBookingData, journeyKey)
    val deepLink = repository.getAddonsPageDeepLink(Pair(header, bodyRequest))
    withContext(DispatchersProvider.main) {
        callback(deepLink?.url)
    }
}
