/*
 * Moshi-mapped response giving when the server scheduled account deletion, null when absent.
 */
package com.lannotix.sso.remote.delete

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AccountDeletionResponse(
    var deleteScheduledAt: Long? = null
)
