/*
 * Feeds each list from the registered passkeys flow into a new registration collector. Any
 * throwable is logged under "SsoViewModel" and ends the collection.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.RegisteredPasskey
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Log
import kotlinx.coroutines.flow.collectLatest

class SsoViewModelPasskeyManagementCoroutine(
    private val passkeyFlow: CommonFlow<List<RegisteredPasskey>>,
    private val viewModel: SsoViewModel,
) {
    suspend operator fun invoke() {
        try {
            // collectLatest cancels the work for an older list once a newer list arrives.
            passkeyFlow.collectLatest { registeredPasskeys ->
                SsoViewModelPasskeyRegistrationCollector(viewModel).invoke(registeredPasskeys)
            }
        } catch (
            t: Throwable,
        ) {
            Log.e("SsoViewModel", t)
        }
    }
}
