/*
 * Pairs the response of a passcode reset with an optional reset error, both null by default.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.ResetPasscodeError

@Keep
data class ResetPassCodeData(
    val responseData: ResponseData? = null,
    val resetPassCodeError: ResetPasscodeError? = null,
)
