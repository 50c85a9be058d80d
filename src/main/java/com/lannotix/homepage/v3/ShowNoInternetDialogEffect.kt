/*
 * Shows the bridge's no-internet dialog only when the no-internet state is zero. A null state, any
 * other code or a missing bridge does nothing.
 */
package com.lannotix.homepage.v3

import androidx.compose.runtime.State

class ShowNoInternetDialogEffect(
    private val noInternetState: State<Int?>,
) {
    suspend operator fun invoke() {
        val state = noInternetState.value
        if (state == 0) {
            HomeFragmentV3.homePageBridge?.showNoInternetDialog()
        }
    }
}
