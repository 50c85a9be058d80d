package com.lannotix.avalon.ui

import com.lannotix.avalon.AvalonAnalytics

/**
 * Generic link handler for MMB flows that navigate via deep link after validating the URL.
 */
internal suspend fun AvalonViewModel.handleMmbActions6(
    action: String,
    param: String,
    navigation: AvalonNavigation,
    extra: String?,
    errorMessage: String
) {
    val actionLink = fetchAvalonActionLink(action, param)
    setLoading(false)

    // A null link only clears loading; an invalid one is tracked under its action name before the
    // error shows.
    actionLink?.let {
        if (isValidUrl(it)) {
            navigation.navigateToDeepLink(it, extra ?: "")
        } else {
            AvalonAnalytics.trackAvalonInvalidActionLink(action)
            setError(errorMessage)
        }
    }
}
