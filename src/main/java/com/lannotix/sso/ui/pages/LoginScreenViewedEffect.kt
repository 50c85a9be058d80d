/*
 * Sends the analytics for a login screen view: the generic view and navigation event, a passkey
 * view when enabled, then either a mobile or an email login view.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.State

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.ui.SsoNavigation

internal suspend fun loginScreenViewedEffect(
	navigation: SsoNavigation,
	enablePasskey: Boolean,
	isMobileLogin: Boolean,
	countryList: List<CountryInfo>?,
	selectedCountryCode: String,
	state: State<Boolean>,
	initialDataState: State<Pair<Boolean, List<CountryInfo>>>
) {
	SsoAnalytics.trackLoginView()
	navigation.onScreenViewed("login")
	if (enablePasskey) {
		SsoAnalytics.trackPasskeyView()
	}
	if (state.value && isMobileLogin) {
		// Uses the initial data's list when countryList is null; codes match ignoring case, and no
		// match sends a null country name.
		val countryInfo = (countryList ?: initialDataState.value.second).firstOrNull {
			it.countryCode.equals(
				ignoreCase = true,
				other = selectedCountryCode
			)
		}
		SsoAnalytics.trackMobileLoginView(
			countryInfo?.name,
			selectedCountryCode
		)
	} else {
		SsoAnalytics.trackEmailLoginView()
	}
}
