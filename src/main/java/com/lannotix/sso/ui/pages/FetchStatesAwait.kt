/*
 * Runs the states fetch in a child coroutine and waits for it, so an exception from the fetch is
 * rethrown here.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.ui.SsoNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend inline fun CoroutineScope.fetchStatesAwait(
    navigation: SsoNavigation,
    countryId: String,
    gender: String,
) {
    async { fetchStatesCall(navigation, countryId, gender) }.await()
}
