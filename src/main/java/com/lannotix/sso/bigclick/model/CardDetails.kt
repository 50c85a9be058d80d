/*
 * Holds one card record for JSON mapping. Every property is optional and defaults to null, so a
 * key absent from the JSON leaves that property null.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CardDetails (
    val accountHolder: String? = null,
    val accountNumber: String? = null,
    val expirationDate: String? = null,
    val preferredCard: Boolean? = null,
    val verificationCode: String? = null,
    val virtualNo: String? = null,
    val cardMethodCode: String? = null,
    val cardType: String? = null
)
