package com.lannotix.homepage.v3

/**
 * Navigates to the request-OTP page.
 */
internal class InitialPhoneVerifyDialogCoroutine(
    private val fragment: HomeFragmentV3
) {
    /**
     * Navigates at once, with no delay or isAdded check.
     */
    suspend fun run() {
        fragment.navigateToRequestOtpPage()
    }
}
