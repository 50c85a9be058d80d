/*
 * Decodes account state fields from snake_case JSON keys into typed properties.
 */
package com.tallevel.litecore.models.api

import com.tallevel.litecore.models.WalletType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wallet limit stays a raw string, while the balance decodes as Money.
 */
@Serializable
data class AccountStateResponseModel(
    @SerialName("account_tier") val accountTier: WalletType,
    @SerialName("fraud_locked") val fraudLocked: Boolean,
    @SerialName("wallet_balance") val walletBalance: Money,
    @SerialName("current_max_wallet_limit") val maxWalletLimit: String,
)
