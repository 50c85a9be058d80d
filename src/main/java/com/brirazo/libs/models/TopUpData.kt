/*
 * Pairs an optional State with an account number; both default to null.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep

@Keep
data class TopUpData(
    val state: State? = null,
    val accountNumber: String? = null
)
