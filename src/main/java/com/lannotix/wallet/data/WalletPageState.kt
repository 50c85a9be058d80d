/*
 * Closed set of wallet page states: success, loading, or an error carrying ErrorDetails.
 */
package com.lannotix.wallet.data

import com.lannotix.sso.account.models.ErrorDetails

sealed class WalletPageState {
    object Success : WalletPageState()
    object Loading : WalletPageState()

    data class Error(val error: ErrorDetails) : WalletPageState()
}
