/*
 * Restores the saved main-list scroll position once: it applies the stored state to the layout
 * manager and then removes it, so later calls do nothing.
 */
package com.lannotix.home.view

class RestoreScrollStateAction (private val fragment: HomeFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.homePageViewModel.previousScrollStateMap["SCROLL_STATE_MAIN"]
                ?.let {
                    fragment.binding?.recyclerViewHomeFragment?.layoutManager?.onRestoreInstanceState(it)
                    fragment.homePageViewModel.previousScrollStateMap.remove("SCROLL_STATE_MAIN")
                }
    }
}
