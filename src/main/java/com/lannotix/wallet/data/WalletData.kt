/*
 * Mutable wallet state: balance, e-money limit, card, user data and PIN flag, each nullable.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class WalletData(
    var currentBalance: String? = null,
    var eMoneyMaxAmount: String? = null,
    var walletCard: WalletCard? = null,
    var userData: UserData? = null,
    var isCDCVMPinActive: String? = null
)
