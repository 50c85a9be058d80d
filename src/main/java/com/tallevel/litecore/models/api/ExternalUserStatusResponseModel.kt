/*
 * Decodes a user status reply holding the wallet tier, external id, and an optional phone number,
 * region and shard.
 */
package com.tallevel.litecore.models.api

import com.tallevel.litecore.models.WalletType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExternalUserStatusResponseModel(
    @SerialName("wallet_tier") val walletType: WalletType,
    @SerialName("external_uid") val externalId: String,
    @SerialName("handphone_number") val phoneNum: String? = null,
    @SerialName("region") val region: String? = null,
    @SerialName("shard") val shard: String? = null
)
