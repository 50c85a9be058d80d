package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** A credit of the account (the account table's credits column; CreditJsonAdapter reads and writes it). */
@Keep
@JsonClass(generateAdapter = true)
data class Credit(
    val id: Int? = null
)
