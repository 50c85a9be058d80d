/*
 * Holds a recovery-code submission result: response data, account lock time and error, each
 * nullable and defaulting to null.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.RecoveryCodeError

@Keep
data class SubmitRecoveryCodeData(
    val responseData: ResponseData? = null,
    val accountLockTime: Double? = null,
    val recoveryCodeError: RecoveryCodeError? = null,
)
