/*
 * Serializable response wrapper whose single account QR payload is read from the
 * "account_qr_response" JSON key.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DuitNowAccountResponseModel(
    @SerialName("account_qr_response") val accountQr: AccountQrResponse,
)
