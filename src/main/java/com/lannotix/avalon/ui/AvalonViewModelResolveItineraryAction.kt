package com.lannotix.avalon.ui

import com.lannotix.avalon.models.Segment
import com.lannotix.avalon.models.UpcomingFlightBookingDetails

internal suspend fun AvalonViewModel.resolveItineraryAction(
        buttonTitle: String, actionButtonUrl: String,
        segment: Segment?,
        memberKey: String,
        navigation: AvalonNavigation
    ) {
        var formKey: String? = null
        var url = fetchAvalonActionLink(buttonTitle, actionButtonUrl)
        if (url.isNullOrEmpty()) {
            // Fallback: fetch an itinerary key when no action link is available.
            val bookingDetails = UpcomingFlightBookingDetails(
                segment?.recordLocator ?: "", memberKey
            )
            formKey = fetchItineraryKey(bookingDetails)
        }
        // Loading is cleared whether or not a url was found.
        setLoading(false)
        // A non-empty url or a fetched formKey navigates. formKey is set only when
        // the url is null or empty.
        if (!url.isNullOrEmpty() || !formKey.isNullOrEmpty()) {
            navigation.navigateToItineraryPage(segment, url ?: "", formKey)
        }
}
