/*
 * Forwards every subscribed message to a fresh CnhMessageCollector; collectLatest cancels handling
 * of an older message once a newer one arrives.
 */
package com.lannotix.mobile

import com.lannotix.cnh.client.CnhClientManager
import kotlinx.coroutines.flow.collectLatest

private suspend fun collectCnh(cnhClientManager: CnhClientManager, viewModel: SplashScreenViewModel) {
    cnhClientManager.subscribe().collectLatest { message ->
        CnhMessageCollector(viewModel).invoke(message)
    }
}
