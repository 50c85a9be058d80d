/*
 * Writes the preferred language to the view model when the user's culture code differs from it. A
 * null user yields a null code, which counts as a change unless the preference is also null. Once
 * the flag is set, later calls do nothing.
 */
package com.lannotix.homepage.v3

import com.lannotix.sso.models.User

class CultureCodeUpdater(
    private val homeFragment: HomeFragmentV3,
) {
    suspend operator fun invoke(user: User?) {
        val vm = homeFragment.homePageViewModel
        val notUpdated = !vm.cultureCodeUpdated
        if (notUpdated) {
            val userLanguage = user?.cultureCode
            val preferredLanguage = homeFragment.preferenceHelper.languageOrDefault
            val languageChanged = userLanguage != preferredLanguage
            if (languageChanged) {
                // The flag is set before the suspending update, so a call made while the update
                // runs skips the work.
                vm.cultureCodeUpdated = true
                vm.updateCultureCode(homeFragment.preferenceHelper.languageOrDefault)
            }
        }
    }
}
