/*
 * Awaits the Facebook callback's pair, logs in with its first element and stores the second in
 * keyEmail.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState

import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel

internal suspend fun facebookLoginEffect(
	navigation: SsoNavigation,
	model: SsoViewModel,
	keyEmail: MutableState<String?>
) {
	// A missing callback or a null result ends the effect without logging in.
	val userData = navigation.onFacebookClicked?.invoke() ?: return
	if (userData.first.isSet()) {
		model.loginByFacebook(userData.first)
		keyEmail.value = userData.second
	}
}
