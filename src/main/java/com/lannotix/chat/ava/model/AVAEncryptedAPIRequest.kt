/*
 * Carries a method name and payload string for one encrypted API call.
 */
package com.lannotix.chat.ava.model

import androidx.annotation.Keep

@Keep
data class AVAEncryptedAPIRequest(
    val methodName: String,
    val payload: String
)
