/*
 * Supplies the navigation actions out of the splash screen. Two actions carry no arguments, and
 * the one to the SSO graph carries a boolean in a Bundle under the key fromSplash.
 */
package com.lannotix.ui.splash

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lannotix.mobile.R

/**
 * The constructor is private, so callers use only the companion's factory functions.
 */
class SplashFragmentDirections private constructor() {

	@Suppress("unused")
	companion object {
		fun actionSplashFragmentToOnboardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment)

		fun actionSplashFragmentToNavGraphSso(fromSplash: Boolean): NavDirections = ActionSplashFragmentToNavGraphSso(fromSplash)

		fun actionSplashFragmentToMainFragment():NavDirections =
				ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)
	}

	data class ActionSplashFragmentToNavGraphSso(
		val fromSplash: Boolean
	) : NavDirections {

		override val actionId: Int = R.id.action_splashFragment_to_nav_graph_sso

		/**
		 * A new Bundle is built on every read from the current fromSplash value.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putBoolean("fromSplash", this.fromSplash)
				return result
			}
	}
}
