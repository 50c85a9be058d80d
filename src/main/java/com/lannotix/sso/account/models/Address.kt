/*
 * A postal address entry with contact details and a mutable preferred flag; every property must be
 * passed, because none has a default value.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Address (
        val id: String?,
        val label: String?,
        val contactName: String?,
        val contactNumber: String?,
        var isPreferred: Boolean,
        val country: String?,
        val countryCode: String?,
        val state: String?,
        val city: String?,
        val postalCode: String?,
        val place: String?
)
