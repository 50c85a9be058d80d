package com.lannotix.sso.account.view

/**
 * Navigates to the main screen after a short delay
 */
private suspend fun ProfileInfoFragment.navigateToMainAfterDelay() {
    // Cancelling the calling coroutine during this wait also skips the navigation.
    kotlinx.coroutines.delay(1000)
    // Context is null once the fragment is detached, and then navigation is skipped.
    context?.let { ctx ->
        ProfileInfoFragment.ssoBridge?.navigateToMainFragment(ctx)
    }
}
