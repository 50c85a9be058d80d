package com.tallevel.litecore.models.domain

import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType

/**
 * Wallet type & login type of the user
 *
 * @property walletType type of the wallet
 * @property loginType type of the login
 * @property phoneNumber registered phone number of the user
 */
data class ExternalUserStatus(
    val walletType: WalletType,
    val loginType: LoginType,
    val phoneNumber: String?
)
