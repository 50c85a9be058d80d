/*
 * Holds nullable id and date strings plus two flags that default to false when not supplied.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BirthdayResponse(
    val loyaltyId: String? = null,
    val ssoId: String? = null,
    val showBirthDate: Boolean = false,
    val dateOfBirth: String? = null,
    val isBirthdayToday: Boolean = false
)
