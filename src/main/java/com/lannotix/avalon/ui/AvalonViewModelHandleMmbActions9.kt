package com.lannotix.avalon.ui

import com.lannotix.avalon.AvalonAnalytics

/**
 * Generic link handler for MMB flows that resolves a deep link. If the link is invalid an
 * [AvalonAnalytics] event is triggered and the provided error message is displayed.
 */
internal suspend fun AvalonViewModel.handleMmbActions9(
    action: String,
    param: String,
    navigation: AvalonNavigation,
    errorMessage: String
) {
    val actionLink = fetchAvalonActionLink(action, param)

    setLoading(false)

    actionLink?.let {
        if (isValidUrl(actionLink)) {
            // This flow takes no extra, so the deep link always receives an empty string.
            navigation.navigateToDeepLink(actionLink, "")
        } else {
            AvalonAnalytics.trackAvalonInvalidActionLink(action)
            setError(errorMessage)
        }
    }
}
