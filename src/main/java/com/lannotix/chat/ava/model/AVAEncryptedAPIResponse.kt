/*
 * Reply model holding one ciphertext string, read from the JSON field "ciphertext".
 */
package com.lannotix.chat.ava.model

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class AVAEncryptedAPIResponse(
	@Json(name = "ciphertext")
	val ciphertext: String
)
