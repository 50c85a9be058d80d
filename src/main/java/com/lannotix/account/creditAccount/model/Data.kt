/*
 * Holds an optional list of Collections and a totalCredits string, both defaulting to null.
 */
package com.lannotix.account.creditAccount.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Data(

    var collections: List<Collections>? = null,
    var totalCredits: String? = null
)
