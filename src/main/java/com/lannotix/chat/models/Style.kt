/*
 * Serializable style model with one optional background color, empty by default.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class Style(
    val bgColor: String? = ""
)
