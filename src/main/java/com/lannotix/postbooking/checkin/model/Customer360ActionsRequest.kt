/*
 * Moshi-serialized request carrying one nullable, mutable actions string.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Customer360ActionsRequest(
    @Json(name = "actions")
    var actions: String? = null
) {
    /**
     * Produces Customer360ActionsRequest(actions=value), the same text layout a data class would
     * generate.
     */
    override fun toString(): String {
        return "Customer360ActionsRequest(" +
                "actions=$actions)"
    }
}
