package com.lannotix.wallet.data

import com.lannotix.homepage.v3.model.ErrorDetails

/**
 * Success and Loading are single instances; only Error carries details.
 */
sealed class WalletPageState {
    object Success : WalletPageState()
    object Loading : WalletPageState()

    data class Error(val error: ErrorDetails) : WalletPageState()
}
