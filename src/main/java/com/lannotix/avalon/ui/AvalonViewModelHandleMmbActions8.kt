/*
 * Fetches the action link and ends loading even if no link returns. A valid link opens through
 * navigateToShopOrder, and an invalid one is tracked and shown as an error.
 */
package com.lannotix.avalon.ui

import com.lannotix.avalon.AvalonAnalytics

internal suspend fun AvalonViewModel.handleMmbActions8(
    action: String,
    param: String,
    navigation: AvalonNavigation,
    extra: String?,
    invalidLinkErrorMessage: String
) {
    val actionLink = fetchAvalonActionLink(action, param)

    setLoading(false)

    actionLink?.let {
        if (isValidUrl(actionLink)) {
            navigation.navigateToShopOrder(actionLink, extra ?: "")
        } else {
            AvalonAnalytics.trackAvalonInvalidActionLink(action)
            setError(invalidLinkErrorMessage)
        }
    }
}
