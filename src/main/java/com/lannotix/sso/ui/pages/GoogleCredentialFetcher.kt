/*
 * Returns the navigation's Google login result, or null when no handler is set.
 */
package com.lannotix.sso.ui.pages

suspend fun fetchGoogleCredentials(nav: com.lannotix.sso.ui.SsoNavigation): Pair<String, String>? =
    nav.onGoogleClicked?.invoke()
