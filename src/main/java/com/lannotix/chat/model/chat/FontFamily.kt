/*
 * Holds one font family for Moshi JSON, with a required id, an optional name, optional bold,
 * medium, regular and semiBold strings, and mutable selected and downloaded flags.
 */
package com.lannotix.chat.model.chat

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FontFamily(
    val id: String,
    val name: String?,
    val bold: String? = null,
    val medium: String? = null,
    val regular: String? = null,
    val semiBold: String? = null,
    var isSelected: Boolean? = false,
    var isDownloaded: Boolean? = false,
)
