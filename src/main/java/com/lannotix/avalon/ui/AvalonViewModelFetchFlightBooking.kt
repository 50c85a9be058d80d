package com.lannotix.avalon.ui

import com.lannotix.sso.client.models.FlightBookingSearchRequest
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Searches for a flight booking and publishes the result to the booking search state;
 * failures are also reported to the client exception listener.
 */
internal suspend fun AvalonViewModel.runFlightBookingSearch(recordLocator: String, lastName: String) {
        // Loading is set before the try, so a failure always replaces it with Error.
        bookingSearchStateFlow.value = BookingSearchState.Loading
        try {
            // Falls back to "en-gb" when the client has no locale set.
            val locale = avalonClient.locale ?: "en-gb"
            val request = FlightBookingSearchRequest(
                cultureCode = locale,
                device = 0,
                isLoggedIn = if (ssoClient.isLoggedIn()) 1 else 0,
                lastName = lastName,
                recordLocator = recordLocator,
            )
            val resp = ssoClient.getFlightBooking(request).await()
            // A null response still counts as Success, carrying a null status.
            bookingSearchStateFlow.value = BookingSearchState.Success(resp?.respStatus)
        } catch (e: Throwable) {
            // Cancellation is rethrown; any other Throwable ends in the Error state and is also passed to the listener.
            if (e is CancellationException) throw e
            bookingSearchStateFlow.value = BookingSearchState.Error(e)
            ClientException.listener.invoke(e)
        }
}
