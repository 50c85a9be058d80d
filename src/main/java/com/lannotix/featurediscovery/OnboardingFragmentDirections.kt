/*
 * Navigation directions out of onboarding; its single action goes to the main fragment and carries
 * no arguments.
 */
package com.lannotix.featurediscovery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lannotix.mobile.R

abstract class OnboardingFragmentDirections private constructor() {
    companion object {
        fun actionOnboardingFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboardingFragment_to_mainFragment)
    }
}
