/*
 * Private suspending extension that only navigates the fragment to the OTP request page.
 */
package com.lannotix.homepage.v3

private suspend fun HomeFragmentV3.displaySecondMobilePhoneVerifyDialogAction() {
        navigateToRequestOtpPage()
}
