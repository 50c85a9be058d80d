/*
 * Carries the pre-login result: the response, state, passcode tries left, timeout kept as a
 * String, and existing-account info. Every field is nullable and defaults to null, so callers must
 * handle absent values.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.PreLoginState

@Keep
data class PreLoginUserData(
    val responseData: ResponseData? = null,
    val preLoginState: PreLoginState? = null,
    val passcodeTriesRemaining: Int? = null,
    val passcodeTimeoutTill: String? = null,
    val existingAccountInfo: ExistingAccountInfo? = null
)
