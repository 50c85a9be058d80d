/*
 * Moshi-serialized pair of an optional image and redirection URL, both null by default.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Data(
    val image: Image? = null,
    val redirection_url: RedirectionUrl? = null
)
