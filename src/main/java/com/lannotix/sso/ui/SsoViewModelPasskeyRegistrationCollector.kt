/*
 * Writes a received passkey list into the view model's passkey page state, together with whether
 * the device holds a passkey.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.RegisteredPasskey
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.flow.update

class SsoViewModelPasskeyRegistrationCollector(
    private val viewModel: SsoViewModel,
) {
    suspend operator fun invoke(registeredPasskeys: List<RegisteredPasskey>) {
        Log.d("SsoViewModel", "passkey flow: ${registeredPasskeys.size}")
        viewModel._passKeyManagementPageState.update { passkeyState ->
            passkeyState.copy(
                passkeys = registeredPasskeys.toList(),
                deviceHasPasskey = viewModel.clientManager.userHasDevicePasskey().awaitOrNull() ?: false
            )
        }
    }
}
