/*
 * Awaits the Google callback, keeps its pair in stateGoogle, then hands it to the view model and
 * publishes its second element as keyEmail.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState

import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.googleLoginEffect(
	stateGoogle: MutableState<Pair<String, String>?>,
	model: SsoViewModel,
	navigation: SsoNavigation,
	keyEmail: MutableState<String?>
) {
	stateGoogle.value = async { navigation.onGoogleClicked() }.await()
	// Captured once, so the supplier keeps returning this result even if stateGoogle changes
	// later; a null result still reaches loginByGoogle and clears keyEmail.
	val pair = stateGoogle.value
	// The view model reads the Google sign-in result through this supplier
	model.loginByGoogle { pair }
	keyEmail.value = pair?.second
}
