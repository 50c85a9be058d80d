/*
 * Pairs an id with a label; JSON must supply both as strings.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CountryChip(
    val id: String,
    val label: String)
