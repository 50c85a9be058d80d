/*
 * A suspending effect that hands off to the fragment's navigation to the OTP request page.
 */
package com.lannotix.homepage.v3

class NavigateToRequestOtpEffect(
    private val homeFragment: HomeFragmentV3,
) {
    suspend operator fun invoke() {
        homeFragment.navigateToRequestOtpPage()
    }
}
