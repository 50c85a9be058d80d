/*
 * Calls the navigation's optional states fetcher with country and gender, yielding null when no
 * fetcher is set.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.ui.SsoNavigation

internal suspend inline fun fetchStatesCall(navigation: SsoNavigation, countryId: String, gender: String) =
    navigation.fetchStates?.invoke(countryId, gender)
