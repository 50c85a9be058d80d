/*
 * Keeps passkeyPopupShown in step with the UI state. It is switched on when the bridge reports
 * passkey enabled, the remote flag is on, the bottom sheet is requested and the popup is not yet
 * shown. It is switched back off once the bottom sheet is no longer requested.
 */
package com.lannotix.homepage.v3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lannotix.account.AccountHelper
import com.lannotix.core.CoreManager
import com.lannotix.homepage.v3.model.HomePageUiState
import kotlinx.coroutines.CoroutineScope

/**
 * Passkey popup management effect of HomeFragmentV3.ThemedContent.
 * Handles passkey availability checks, remote config flags, and display logic.
 */
internal class ThemedContentPasskeyEffect(
    private val passkeyPopupShown: MutableState<Boolean>,
    private val uiState: State<HomePageUiState>
) {
    suspend fun run(scope: CoroutineScope) {
        val isPasskeyAvailable = AccountHelper.bridge?.isPasskeyEnabled() ?: false
        val isPasskeyRemoteConfigFlagEnabled =
            CoreManager.isFlagEnabled("enable_home_passkey_popup")

        when {
            // For example, when all conditions hold with the popup false, it becomes true. A later
            // run with showPasskeyBottomSheet false then resets it, and when neither branch
            // matches nothing changes.
            isPasskeyAvailable && isPasskeyRemoteConfigFlagEnabled && uiState.value.showPasskeyBottomSheet && !passkeyPopupShown.value -> {
                passkeyPopupShown.value = true
            }
            passkeyPopupShown.value && !uiState.value.showPasskeyBottomSheet -> {
                passkeyPopupShown.value = false
            }
        }
    }
}
