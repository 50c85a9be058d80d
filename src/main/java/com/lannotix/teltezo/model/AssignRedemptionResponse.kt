/*
 * Models a JSON object of nine fields: four integers (user, id, pass purchase, offer) and five
 * strings (code, status and three timestamps). Every field is nullable and defaults to null, so a
 * key missing from the JSON yields null, and @Json maps each snake_case key to its camelCase
 * property.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AssignRedemptionResponse(
    @Json(name = "user_id") val userId: Int? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "pass_purchase_id") val passPurchaseId: Int? = null,
    @Json(name = "offer_id") val offerId: Int? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "deleted_at") val deletedAt: String? = null
)
