package com.lannotix.avalon.ui

import com.lannotix.avalon.AvalonHelper
import com.lannotix.avalon.models.CheckInAction
import com.lannotix.avalon.models.Segment
import com.lannotix.phoenix.ui.extensions.isSet

internal suspend fun AvalonViewModel.runCheckIn(
        segment: Segment,
        firstActionButton: CheckInAction?,
        checkinLocale: String?,
        navigation: AvalonNavigation
    ) {
        // Without a record locator no request is made, the response is null and neither branch
        // below runs.
        val response = segment.recordLocator?.let {
            getCheckInDeeplinkURL(
                recordLocator = it,
                lastName = segment.lastName,
                isMultipleSegments = false,
                segmentIndex = segment.segmentIndex ?: 0,
                locale = checkinLocale,
            )
        }
        // Loading is cleared before the outcome is handled.
        loading = false
        if (response?.url.isSet()) {
            response?.url?.let { navigation.navigateToCheckInPage(it) }
        } else if (response?.errorMessage.isSet() || response?.errorCode.isSet()) {
            // The error message takes precedence. The helper is used only when the message is
            // null.
            val message = response?.errorMessage
                ?: AvalonHelper.instance.getBookingValidationErrorMsg(response?.errorCode, firstActionButton)
            error = message
        }
}
