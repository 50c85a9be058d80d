/*
 * Wraps an optional list of Bp together with code, message and reason strings.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BoardingPassResponse(
    val bpList: List<Bp>? = null,
    val code: String? = null,
    val message: String? = null,
    val reason: String? = null
) {
    /**
     * Built on each read, and null parts print as null; for example, code E1 alone gives [E1]
     * null: null.
     */
    val error: String
        get() = "[$code] $message: $reason"
}
