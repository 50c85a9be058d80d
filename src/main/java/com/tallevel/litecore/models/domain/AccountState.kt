package com.tallevel.litecore.models.domain

import com.tallevel.litecore.models.WalletType

/**
 * Account state of the user
 *
 * @property balance wallet balance
 * @property currency currency of the wallet balance
 * @property fraudLocked whether the account is locked because of fraud
 * @property walletType type of the wallet
 */
data class AccountState(
    val balance: String,
    val currency: String,
    val fraudLocked: Boolean,
    val walletType: WalletType
)
