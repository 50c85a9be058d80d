package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Sample payload
 * {
 *
 * "message": "success",
 * "status": "ok",
 * "success": true,
 * "data": {
 * "type": "post",
 * "redirectUrl": "{Final return URL}",
 * "requestMethod": "post",
 * "attributes": { ... }
 * }
 * }
 */
@JsonClass(generateAdapter = true)
@Keep
data class CreditCardResponseV2(
    val message: String? = null,
    val status: String? = null,
    val success: Boolean? = false,
    val data: Data? = null
)
