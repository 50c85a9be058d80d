package com.lannotix.mobile

/**
 * Clears the home page data when the version code has changed.
 */
internal suspend fun SplashScreenViewModel.clearHomePage() {
    // Delegates entirely; any version-code comparison happens inside the called handler.
    handleClearHomePageOnVersionCodeChange()
}
