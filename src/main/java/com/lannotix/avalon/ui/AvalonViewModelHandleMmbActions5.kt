/*
 * Fetches the action link, stops loading, then opens the link as a deep link without validating
 * it; a null link is ignored.
 */
package com.lannotix.avalon.ui

internal suspend fun AvalonViewModel.handleMmbActions5(
    action: String,
    param: String,
    navigation: AvalonNavigation,
    extra: String?
) {
    val actionLink = fetchAvalonActionLink(action, param)
    setLoading(false)

    actionLink?.let {
        navigation.navigateToDeepLink(actionLink, extra ?: "")
    }
}
