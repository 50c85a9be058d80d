/*
 * Wraps one nickname string, kept by @Keep through code shrinking.
 */
package com.lannotix.chat.model.nickname

import androidx.annotation.Keep

@Keep
data class UserHandle(
    val nickname: String,
)
