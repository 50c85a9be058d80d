/*
 * Requests a check-in deeplink for a segment, then either opens the check-in page with the
 * returned url or shows an error.
 */
package com.lannotix.avalon.ui

import com.lannotix.avalon.AvalonHelper
import com.lannotix.avalon.models.CheckInAction
import com.lannotix.avalon.models.Segment
import com.lannotix.phoenix.ui.extensions.isSet

internal suspend fun AvalonViewModel.runCheckIn(
        segment: Segment,
        firstActionButton: CheckInAction,
        checkinLocale: String?,
        navigation: AvalonNavigation
    ) {
        // No request is made without a record locator, which leaves response null.
        val response = segment.recordLocator?.let {
            // A missing segment index selects journey 0.
            getCheckInDeeplinkURL(
                pnr = it,
                lastName = segment.lastName,
                isCheckInConfirmation = false,
                selectedJourneyIndex = segment.segmentIndex ?: 0,
                countryCode = checkinLocale,
            )
        }
        // Loading ends before branching, whether a url, an error or nothing came back.
        setLoading(false)
        // A set url wins over any error fields in the same response.
        if (response?.url.isSet()) {
            response?.url?.let { navigation.navigateToCheckInPage(it) }
        } else if (response?.errorMessage.isSet() || response?.errorCode.isSet()) {
            // The error message takes precedence. The helper is used only when the message is
            // not set.
            val message = response?.errorMessage?.takeIf { it.isSet() }
                ?: AvalonHelper.getBookingValidationErrorMsg(response?.errorCode, firstActionButton)
            setError(message)
        }
}
