/*
 * A contact's name and phone as two non-null strings.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep

@Keep
data class Contacts (
    val name: String,
    val phone: String
)
