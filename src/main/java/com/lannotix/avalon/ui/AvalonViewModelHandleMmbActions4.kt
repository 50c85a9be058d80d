package com.lannotix.avalon.ui

import com.lannotix.avalon.AvalonAnalytics

/**
 * Generic link handler for MMB flows. The [invalidMessage] is used when a link is retrieved but
 * considered invalid.
 */
internal suspend fun AvalonViewModel.handleMmbActions4(
    action: String, param: String, navigation: AvalonNavigation, invalidMessage: String
) {
    val actionLink = fetchAvalonActionLink(action, param)
    // Loading is cleared before the null check, so a null link ends the spinner with no navigation
    // and no error.
    setLoading(false)

    actionLink?.let {
        if (isValidUrl(actionLink)) {
            navigation.navigateToManageOTAPage(actionLink)
        } else {
            AvalonAnalytics.trackAvalonInvalidActionLink(action)
            setError(invalidMessage)
        }
    }
}
