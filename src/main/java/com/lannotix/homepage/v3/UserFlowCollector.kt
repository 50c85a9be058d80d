/*
 * Asks the view model for its user flow. If one is returned, it calls userFlow again and passes
 * the result to an empty block.
 */
package com.lannotix.homepage.v3

import io.quateza.kmp.core.CommonFlow
import kotlinx.coroutines.flow.collectLatest

class UserFlowCollector(
    private val homeFragment: HomeFragmentV3,
) {
    suspend operator fun invoke() {
        val vm = homeFragment.homePageViewModel
        val flow: CommonFlow<*>? = vm.userFlow()
        val collector = CultureCodeUpdater(homeFragment)
        if (flow != null) {
            vm.userFlow().let { }
        }
    }
}
