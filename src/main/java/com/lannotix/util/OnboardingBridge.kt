/*
 * Handles the onboarding screen's two requests: recording in GlobalApplicationHelper that
 * onboarding was shown, and moving on to the main fragment.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.lannotix.core.utils.safeNavigate
import com.lannotix.featurediscovery.OnboardingFragment
import com.lannotix.featurediscovery.OnboardingFragmentDirections

class OnboardingBridge :OnboardingFragment.Bridge{
    /**
     * Only sets the app-wide flag. Nothing here persists it or navigates.
     */
    override fun setOnboardingShown() { GlobalApplicationHelper.onboardingShown = true }
    override fun openMainFragment(fragment: Fragment) {
        // Navigates with the generated action from onboarding to the main fragment, using the
        // fragment's own NavController through safeNavigate.
        fragment.findNavController().safeNavigate(OnboardingFragmentDirections.actionOnboardingFragmentToMainFragment())
    }
}
