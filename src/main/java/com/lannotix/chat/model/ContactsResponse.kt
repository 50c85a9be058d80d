/*
 * Wraps the contact list carried under a JSON object's "contacts" field.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.lannotix.data.contacts.model.ContactsItem
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContactsResponse(
    val contacts: List<ContactsItem>)
