/*
 * Suspending extension that only opens the initial phone verification dialog on the fragment.
 */
package com.lannotix.homepage.v3

suspend fun HomeFragmentV3.handlePhoneNumberVerificationAction() {
        displayInitialMobilePhoneVerifyDialog()
}
