/*
 * Wraps a contacts list as the single field of a Moshi-converted JSON object.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContactsRequest(
    val contacts: List<Contacts>
)
