/*
 * Holds recovery-code entry state; buttonEnabled is nullable, yet it defaults to false rather than
 * null.
 */
package com.brirazo.libs.models

data class RecoveryCodeError(
    val recoverCodeError: Int? = null,
    val recoverCode: String? = null,
    val buttonEnabled: Boolean? = false,
)
