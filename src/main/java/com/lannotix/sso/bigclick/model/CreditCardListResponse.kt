/*
 * Response body holding the saved-card list under the JSON key SaveCards.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.lannotix.sso.account.models.BriraZo
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreditCardListResponse(
    val SaveCards: List<BriraZo>
)
